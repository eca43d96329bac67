/*
 * DiffUtil callback for lists of mixed items. Only two ContentItems can match, through
 * isSameItemAs; any other pair counts as two different items.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ContentItem && newItem is ContentItem) {
            oldItem.isSameItemAs(newItem)
        } else {
            false
        }
    }

    /**
     * The suppression covers lint's warning about calling equals on values typed Any.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // compare items by equality
        return oldItem == newItem
    }
}
