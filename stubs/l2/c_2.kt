// Stand-in for a shipped-build (obfuscated) class of the Compose runtime's snapshot state helpers;
// H is mutableIntStateOf (a state holding an int) and J mutableStateOf (a state holding a value),
// handing on to the Compose runtime's; M is the Updater's set, which hands a value to a layout node's
// setter when it differs from the one remembered in the composer's slot. Q is kotlinx.coroutines'
// unboxState, merged in: the stand-in coroutines (sh0.AbstractCoroutine) keep no boxed state, so a
// final state is its own value.
package l2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import n1.u1_2

object c_2 {
    @JvmStatic
    fun H(value: Int): u1_2 = IntStateHolder(mutableIntStateOf(value))

    @JvmStatic
    fun <V> M(composer: n1.h_2, value: V, setter: Function2<Any?, V, Unit>) {
        if (composer.f() || composer.x() != value) {
            composer.q(value)
            setter(null, value)
        }
    }

    @JvmStatic
    fun Q(state: Any?): Any? = state

    @JvmStatic
    fun <T> J(value: T): MutableState<T> = mutableStateOf(value)

    private class IntStateHolder(private val state: MutableIntState) : u1_2, MutableIntState by state
}
