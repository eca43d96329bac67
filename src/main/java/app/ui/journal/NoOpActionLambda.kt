/*
 * A zero-argument callback that does nothing; CommitDescriptionLambda passes it to
 * CommitDescription.
 */
package app.ui.journal

import kotlin.jvm.internal.Lambda

object NoOpActionLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
