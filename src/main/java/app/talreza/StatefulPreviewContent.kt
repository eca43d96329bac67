/*
 * Draws DoneWhatsNextScreen with a padding state kept across calls and a handler that does
 * nothing. The state is made from l2.c_2.H(112) only when x() returns h_2.a_2.a, then stored with
 * q().
 */
package app.talreza

import n1.h_2
import androidx.compose.runtime.State

object StatefulPreviewContent : (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, flags: Int) {
        if (flags and 0b1011 != 0b0010 || !composer.i()) {
            composer.v(-492369756)
            var state = composer.x()
            if (state == h_2.a_2.a) {
                state = l2.c_2.H(112)
                composer.q(state)
            }
            composer.J()
            // With changed 54, both (54 and 0xe) and (54 and 0x70) are nonzero, so neither K() nor
            // z() is called. Defaults 0 keeps the passed state.
            DoneWhatsNextScreen(state as State<Int>, EmptyDismissHandler, composer, 54, 0)
        } else {
            composer.F()
        }
    }
}
