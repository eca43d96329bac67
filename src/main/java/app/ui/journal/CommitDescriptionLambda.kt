/*
 * Draws CommitDescription with a fixed sample sentence, no-op callbacks and flags 438. The body is
 * skipped when changed and 0b1011 equals 0b0010 and composer.i() holds.
 */
package app.ui.journal

import kotlin.jvm.internal.Lambda
import n1.h_2

object CommitDescriptionLambda : Lambda<Unit>(2), (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.i()) {
            composer.F()
        } else {
            CommitDescription(
                "Commit to a daily habit with your Brightwell classmates and see how much you can achieve together.",
                NoOpStringLambda,
                NoOpActionLambda,
                composer,
                438
            )
        }
    }
}
