/*
 * Calls DefaultPreview with the no-op callback, unless changed and 0b1011 equals 0b0010 and
 * composer.i() holds.
 */
package app.ui.journal

import kotlin.jvm.internal.Lambda
import n1.h_2

object DefaultPreviewLambda : Lambda<Unit>(2), (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.i()) {
            composer.F()
        } else {
            DefaultPreview(NoOpCallbackLambda, composer, 6)
        }
    }
}
