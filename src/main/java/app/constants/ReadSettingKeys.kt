/*
 * String keys for reader settings and per-book reading position, each prefixed key_; changing a
 * value orphans anything already saved under the old one.
 */
package app.constants

object ReadSettingKeys {

    const val readPageAnim: String = "key_read_page_anim"

    const val readBgColor: String = "key_read_bg_color"

    const val eyeShieldMode: String = "key_eye_shield_mode"

    const val fontSizeProgress: String = "key_font_size_progress"

    const val fontHorizontalProgress: String = "key_font_horizontal_progress"

    const val fontVerticalProgress: String = "key_font_vertical_progress"

    const val showReadGuide: String = "key_show_read_guide"

    const val fontName: String = "key_font_name"

    const val fontId: String = "key_font_id"

    /**
     * These four keys together describe the reading position within a book.
     */
    const val bookReadPageIndex: String = "key_book_read_page_index"

    const val bookReadChapterIndex: String = "key_book_read_chapter_index"

    const val bookReadChapterPosition: String = "key_book_read_chapter_position"

    const val bookReadAlready: String = "key_book_read_already"
}
