/*
 * Removes the tutorial Compose view from its container, then unhides the Today fragment's bottom
 * navigation and recomputes its bottom padding afterwards.
 */
package tutorial.home.callbacks

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController

internal class RemoveOverlayAction(
    private val container: ViewGroup,
    private val composeView: ComposeView,
    private val controller: TutorialHomeStepController
) : () -> Unit {
    override fun invoke() {
        container.removeView(composeView)
        val fragment = controller.getTodayFragment()
        fragment.bottomNavHidden = false
        fragment.updateBottomPadding()
    }
}
