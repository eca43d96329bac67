/*
 * Shows the cancel string in white inside a row scope. The size is built by y0_2.v(14) and the
 * text style is y_2.i. The flag test is the one shared with the other row contents, and when it
 * passes and i() is true, only F() runs.
 */
package app.welnerel

import co.sylavik.app.R
import app.text.y_2
import g80.y0_2
import i1.j7_2
import n1.h_2
import x0.u1_2

object CancelButtonContent : (u1_2, h_2, Int) -> Unit {

    override fun invoke(rowScope: u1_2, composer: h_2, changed: Int) {
        // i() is consulted only when the bits under 0b1010001 are exactly 16. For example, changed
        // 18 gives 16 and can skip, while 17 always draws.
        if (changed and 0b1010001 != 0b10000 || !composer.i()) {
            // The color is read from the white resource through w2.b_2.a on every draw.
            val color = w2.b_2.a(R.color.white, composer)
            j7_2.b(
                y0_2.H(R.string.cancel, composer),
                null,
                color,
                y0_2.v(14),
                null,
                y_2.i,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026
            )
        } else {
            composer.F()
        }
    }
}
