/*
 * Passes the alert_error_description string resource, read with g80.y0_2.H, to i1.j7_2.b; when
 * changed and 0xb is 2 and composer.i() is true it calls F() instead.
 */
package app.topappbar

import co.sylavik.app.R

object ErrorDialogDescription :
    (n1.h_2?, Int) -> Unit {
    override fun invoke(composer: n1.h_2?, changed: Int) {
        val composer = composer!!

        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            i1.j7_2.b(
                g80.y0_2.H(R.string.alert_error_description, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
