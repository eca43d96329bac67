/*
 * Draws the j1.a_2.a() icon described as "Back to video". The usual 0b1011 flag test decides
 * between drawing it and calling F().
 */
package app.welnerel

import i1.r2_2
import n1.h_2

object BackToVideoContent : (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, flags: Int) {
        if (flags and 0b1011 != 0b0010 || !composer.i()) {
            r2_2.b(j1.a_2.a(), "Back to video", null, 0L, composer, 48, 12)
        } else {
            composer.F()
        }
    }
}
