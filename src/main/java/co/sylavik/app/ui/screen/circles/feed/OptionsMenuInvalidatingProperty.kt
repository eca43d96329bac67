/*
 * A Boolean delegate that invalidates the host activity's options menu when the value actually
 * changes. Assigning the same value, or a change while detached from an activity, does nothing.
 */
package co.sylavik.app.ui.screen.circles.feed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class OptionsMenuInvalidatingProperty(
    initialValue: Boolean,
    private val fragment: CircleFeedFragment
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue) {
            fragment.activity?.invalidateOptionsMenu()
        }
    }
}
