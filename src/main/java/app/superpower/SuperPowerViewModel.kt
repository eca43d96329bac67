/*
 * Super power display data plus a mutable selected flag. Because selected is declared in the body,
 * equals, hashCode and copy ignore it.
 */
package app.superpower

import androidx.databinding.a_2
import co.sylavik.shared.data.inappmessage.InAppMessage

data class SuperPowerViewModel(
    @JvmField val id: String,
    val title: String,
    val backgroundColor: Int,
    val isRecommended: Boolean,
    val imageSrc: String,
    val isLocked: Boolean,
    @JvmField val inAppMessage: InAppMessage
) : a_2() {

    @JvmField var selected: Boolean = false
}
