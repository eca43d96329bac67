/*
 * Accepts a String and ignores it; CommitDescriptionLambda passes it to CommitDescription.
 */
package app.ui.journal

import kotlin.jvm.internal.Lambda

object NoOpStringLambda : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
    }
}
