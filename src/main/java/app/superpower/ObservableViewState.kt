/*
 * Groups fields for a super power screen: items, a binder built from the click listener through
 * MultiplexedCallback, and a public count, selected index and loading flag.
 */
package app.superpower

import androidx.databinding.a_2
import androidx.databinding.k_2
import app.callbacks2.MultiplexedCallback
import ei0.e_2 as ItemBinder
import superpower.SuperPowerClickListener as SuperPowersBinder

class ObservableViewState(superPowersBinder: SuperPowersBinder) : a_2() {

    @JvmField val items = k_2<Any>()
    val observableItems = ItemBinder<Any>(
        MultiplexedCallback(
            superPowersBinder, 13
        )
    )
    @JvmField var itemCount: Int = 0
    @JvmField var selectedIndex: Int = 0
    @JvmField var isLoading: Boolean = false
}
