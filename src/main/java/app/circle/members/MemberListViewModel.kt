/*
 * Holds a member list's bindable loading and empty flags, plus the differ and ItemBinding that
 * turn ItemModel lists into rows. Assigning isLoading or isEmpty stores the value and notifies
 * data binding through a property id, so bound views re-read it. Each row gets its item and the
 * listener as binding variables, so row clicks and refreshes reach the listener passed in.
 */
package app.circle.members

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.DiffUtil
import app.members.ItemModel
import co.sylavik.app.R
import difflist.ItemDiffer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MemberListViewModel(val listener: MemberListListener) : BaseObservable() {

    @get:Bindable
    var isLoading = false
        set(loading) {
            field = loading
            // Without this notification the bound views keep showing the previous value.
            notifyPropertyChanged(40)
        }

    @get:Bindable
    var isEmpty = false
        set(empty) {
            field = empty
            notifyPropertyChanged(18)
        }
    /**
     * Plain properties: changing them sends no binding notification.
     */
    var showActions: Boolean = false
    var showBadge: Boolean = false

    /**
     * List updates go through this differ, which uses the two checks in MemberDiffCallback to
     * decide which rows changed.
     */
    val differ: ItemDiffer<ItemModel> = ItemDiffer(MemberDiffCallback())

    // Binds each member to the item layout and passes the listener as an extra binding variable
    val itemBinding: ItemBinding<ItemModel> = ItemBinding<ItemModel>(null).apply {
        variableId = 72
        layoutRes = R.layout.layout_circle_member_on_member_list
        bindExtra(39, listener)
    }

    class MemberDiffCallback : DiffUtil.ItemCallback<ItemModel>() {
        /**
         * Rows match when the whole items are equal; a matched row is then redrawn only when its
         * content differs.
         */
        override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem.content == newItem.content
        }
    }
}
