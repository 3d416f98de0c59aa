/*
 * Carries a list of HotWordItemEntity items alongside total, pageIndex and pageSize counts.
 */
package club.miviria.app.net.entity

data class HomeHotWord(
    var total: Int, var pageIndex: Int, var pageSize: Int, var items: List<HotWordItemEntity>
) {
}
