/*
 * Builds a fade from the theme scrim colour, applied twice with 0.0f and 0.6f, and passes it with
 * a base modifier to the drawing calls.
 */
package app.rewards.ui

import app.theme.DlsTheme
import androidx.compose.ui.e_2
import androidx.compose.ui.e_2.a_2
import androidx.compose.foundation.c_2
import d2.q_2
import d2.v_2
import n1.h_2
import r0.y_2
import x0.i_2

object FadeGradientContent : Function3<y_2, h_2, Int, Unit> {
    override fun invoke(scope: y_2, composer: h_2, changed: Int) {
        val modifier: e_2 = a_2.c
        // Vertical fade from fully transparent to 60% of the scrim color
        val colors = arrayOf<v_2>(
            v_2(v_2.b(DlsTheme.colors.scrim, 0.0f)),
            v_2(v_2.b(DlsTheme.colors.scrim, 0.6f)),
        )
        // The composer is passed on as received, and the changed mask is a constant 0.
        i_2.a(
            c_2.a(modifier, q_2.a_2.d(colors.toList())),
            composer, 0
        )
    }
}
