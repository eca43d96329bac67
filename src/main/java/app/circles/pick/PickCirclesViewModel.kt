/*
 * Holds the bindable state of the pick-circles screen: a loading flag, the header item, the latest
 * sections, the selected circle ids and the observable item list with its item binding.
 */
package app.circles.pick

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.callbacks3.CallbackDispatcher
import app.circles3.CirclesDiscoverSectionModel as CircleSection
import me.tatarka.bindingcollectionadapter2.ItemBinding as ItemBindingList
import circlelist.CircleHeaderItem
import app.circles.items.CircleItemCallback

class PickCirclesViewModel(
    itemListener: CircleItemListener
) : BaseObservable() {
    /**
     * Stored under the callback interface type rather than the concrete listener passed in.
     */
    val itemListener: CircleItemCallback = itemListener
    /**
     * A plain var with no notifying setter, so the fragment must call notifyPropertyChanged itself
     * after each change for the layout to see it.
     */
    var loading: Boolean = false
    var header: CircleHeaderItem? = null
    var sections: List<CircleSection> = emptyList()
    var selectedCircleIds: Set<String> = emptySet()

    val items = ObservableArrayList<CircleHeaderItem>()

    val itemsView: ItemBindingList<CircleHeaderItem> = ItemBindingList<CircleHeaderItem>(CallbackDispatcher(this, 19))
}
