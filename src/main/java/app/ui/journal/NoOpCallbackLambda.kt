/*
 * A zero-argument callback that does nothing; DefaultPreviewLambda passes it to DefaultPreview.
 */
package app.ui.journal

import kotlin.jvm.internal.Lambda

object NoOpCallbackLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
