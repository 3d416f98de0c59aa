package app.search

/**
 * Row kinds in search results, with UNKNOWN_ITEM as the fallback.
 */
enum class SearchItemType {
    // 未知类型
    UNKNOWN_ITEM,
    // 书源对应的书籍数量
    SEARCH_COUNT_ITEM,
    // 书源
    RESOURCE_TITLE_ITEM,
    // 书籍信息
    SEARCH_RESULT_ITEM
}
