package app.item

/**
 * Contract for items that report their type.
 */
interface ItemTyped {
    /** Item type id. */
    val itemType: Int
}
