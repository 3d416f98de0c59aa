/*
 * Quota checks with float math; for example, total 100 and used 80 leaves 20, and 20 <= 20.0f
 * passes.
 */
package club.miviria.app.net.entity

data class UseTimeEntity(
    val sessionId: String,
    val totalQuota: Int,
    val usedQuota: Int
){
    // 剩余时间小于等于20%
    fun isRemainTimeLessThan20() = (totalQuota - usedQuota) <= totalQuota * 0.2f

    // 总时长大于等于使用时长
    fun isUserQuotaValid() = totalQuota >= usedQuota
}
