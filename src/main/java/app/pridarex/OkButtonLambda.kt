/*
 * Button content that PridaRexDialogContent hands to e0_2.b; it passes the uppercased ok_got_it
 * string, with DlsTheme's primary text color and button typography, to j7_2.b.
 */
package app.pridarex

import g80.y0_2
import i1.j7_2
import n1.d0_2
import n1.h_2
import app.theme.DlsTheme
import x0.u1_2

internal object OkButtonLambda : Function3<u1_2, h_2, Int, Unit> {
    override fun invoke(it: u1_2, composer: h_2, changed: Int) {
        // For example, changed 16 masks to 16 under 81, so composer.i() alone decides between
        // running the body and calling composer.F().
        if ((changed and 81) != 16 || !composer.i()) {
            d0_2.a_5
            j7_2.b(
                y0_2.H(co.sylavik.app.R.string.ok_got_it, composer).uppercase(),
                null, DlsTheme.colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                DlsTheme.typography.button, composer, 0, 0, 65530
            )
            return
        }
        composer.F()
    }
}
