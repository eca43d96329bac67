/*
 * Holds the state behind a circle-creation value list: the observable rows, their item binding,
 * the adapter that renders them, a listener for selection and closing, and the dirty and locked
 * flags.
 */
package app.circle3

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.callbacks3.CallbackDispatcher
import app.circle.create.CircleCreateValueHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CircleCreateValueViewModel(
    private val actions : CircleCreateValueHandler,
) : BaseObservable() {

    /**
     * Elements are typed Any, so rows of different kinds, such as FullSpanItem ones, can share one
     * list.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()
    val itemBinding: ItemBinding<Any> = ItemBinding.of(CallbackDispatcher(this, 18))
    val bindingAdapter = FullSpanBindingAdapter<Any>()
    var listener: CircleListener? = null
    var dirty = false
    /** While set, the value items are shown disabled (the adapter binds the negated flag). */
    @JvmField
    var locked = false

    interface CircleListener {
        fun onItemSelected(item: CircleCreateValueItem)
        fun onClose()
    }
}
