/*
 * Shared string constants used as event keys; each value is distinct, so no two names collide.
 */
package app.livebus

object EventKeys {

    const val HOME_BOOKS_DATA = "home_page_books_data"
    const val ADD_BOOK_SHELF_SINGLE = "add_book_shelf_single"
    const val DEL_BOOK_SHELF_SINGLE = "del_book_shelf_single"
    const val DEL_BOOK_SHELF_LIST = "del_book_shelf_list"

}
