/*
 * Draws DoneWhatsNextScreen with a null padding and defaults 1, so the screen remembers its own
 * padding state, and a handler that does nothing.
 */
package app.talreza

import n1.h_2

object TalreZaPreviewContent : (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, flags: Int) {
        if (flags and 0b1011 != 0b0010 || !composer.i()) {
            DoneWhatsNextScreen(null, EmptyClickHandler, composer, 48, 1)
        } else {
            composer.F()
        }
    }
}
