/*
 * Calls PridaRexDialogs.show with EmptyAction as the dismiss callback, unless the skip check
 * holds.
 */
package app.pridarex

import n1.d0_2
import n1.h_2

internal object PreviewDialogLambda : Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        if ((changed and 11) != 2 || !composer.i()) {
            d0_2.a_5
            // changed 6 masks to 6 under 14, so show uses it as dirty without comparing onDismiss
            // itself.
            PridaRexDialogs.show(
                onDismiss = EmptyAction,
                composer = composer,
                changed = 6
            )
            return
        }
        composer.F()
    }
}
