/*
 * String key constants, each prefixed key_ and unique within the object, so any writer and reader
 * using the same constant agree on one name.
 */
package app.constants

object IntentKeys {

    const val loginTicket: String = "key_login_ticket"

    const val codeSendType: String = "key_code_send_type"

    const val loginEmail: String = "key_login_email"

    const val version: String = "key_version"

    const val bookId: String = "key_book_id"

    const val bookCode: String = "key_book_code"

    const val bookData: String = "key_book_data"

    const val url: String = "key_url"

    const val itemId: String = "key_item_id"

    const val bookTitle: String = "key_book_title"

    const val bookList: String = "key_book_list"

    const val bookDescription: String = "key_book_description"

    const val bookImageUrl: String = "key_book_image_url"

    /**
     * Changing any value breaks lookups of data already stored under the old string.
     */
    const val messageEntity: String = "key_message_entity"
}
