package app.ui.adapter

/**
 * A list item that can tell whether another item stands for the same thing, whatever its shown
 * contents (ItemDiffCallback's areItemsTheSame).
 */
interface ContentItem {
    fun isSameItemAs(other: ContentItem): Boolean
}
