/*
 * One-off home-screen effects: toast with code and message, loading toggle, or loaded list items.
 */
package club.miviria.app.business.home2

import app.item.ItemTyped

sealed class HomeEffect {
    data class ShowToast(val code: Int, val message: String?) : HomeEffect()
    data class ShowLoading(val isShow: Boolean) : HomeEffect()
    data class GetHomeList(val list: List<ItemTyped>) : HomeEffect()
}
