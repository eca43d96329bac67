// Stand-in for a shipped-build (obfuscated) class of the Compose runtime's snapshot state helpers;
// so far only H, mutableIntStateOf: a state holding an int, handing on to
// androidx.compose.runtime.mutableIntStateOf.
package l2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import n1.u1_2

object c_2 {
    @JvmStatic
    fun H(value: Int): u1_2 = IntStateHolder(mutableIntStateOf(value))

    private class IntStateHolder(private val state: MutableIntState) : u1_2, MutableIntState by state
}
