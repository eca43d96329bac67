/*
 * Composable lambda for the tutorial step layer that emits one content element whose click handler
 * is UnitAction, gated by the same changed-bit check as the overlay composable.
 */
package tutorial.home.callbacks

import n1.h_2

internal object TutorialStepComposable : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, changed: Int) {
        // As in the overlay, changed 0b0110 masks to 0b0010 and may take the F branch instead of
        // emitting.
        if ((changed and 0b1011) == 0b0010 && composer.i()) {
            composer.F()
        } else {
            // Full-size clickable area without indication whose click does nothing
            x0.i_2.a(
                androidx.compose.foundation.e_2.b(
                    androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.c),
                    w0.m_2(),
                    null,
                    false,
                    null,
                    UnitAction,
                    28
                ),
                composer,
                0
            )
        }
    }
}
