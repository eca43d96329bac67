/*
 * Emits nothing at all. Its only effect is calling F() when the flags under 0b1011 equal 0b0010
 * and i() returns true.
 */
package app.welnerel

import n1.h_2

object BlankContent : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, flags: Int) {
        if (flags and 0b1011 != 0b0010 || !composer.i()) {
            // no-op
        } else {
            composer.F()
        }
    }
}
