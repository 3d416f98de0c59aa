/*
 * Picks a book list, preferring non-empty books over booklist.book, and derives a capped list and
 * two flags from the same fields.
 */
package club.miviria.app.net.entity

data class HomePageEntity(
    var name: NameEntity?,
    var description: NameEntity?,
    var appImage: String?,
    var webStyle: String?,
    var appStyle:String?,
    var books:List<BookItemEntity>?,
    var booklist:HomeBooksEntity?,
    val id: Int
) {
    fun getBooksList(size: Int): List<BookItemEntity>? {
        return booksList?.run {
            // With 8 books and size 5, returns the first five; 3 books return unchanged.
            if (this.size > size) {
                subList(0, size)
            } else {
                this
            }
        }
    }

    val booksList: List<BookItemEntity>?
    get() = if (books!=null && books?.isNotEmpty()==true){
        books
    }else{
        booklist?.book
    }
    val isHorizontal: Boolean get() = appStyle?.startsWith("horizontal")==true
    val isShow: Boolean
        get() {
            // True for a non-null booklist even when its book is empty.
            val isShow = (books!=null && books?.isNotEmpty()==true) || booklist!=null
            return isShow
        }
}
