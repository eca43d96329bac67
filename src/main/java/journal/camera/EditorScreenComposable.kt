package journal.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import resources.updateChangedFlags
import app.today.CongratsPresenter
import co.sylavik.shared.ruleengine.data.congrat.Screen

class EditorScreenComposable(
    private val viewModel: CongratsPresenter,
    private val onScreen: (Screen) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, integer: Int) {
        // OR-ing in bit 0 forces the restarted call to run rather than be skipped as unchanged.
        TutorialSideEffects(viewModel, onScreen, composer, updateChangedFlags(changedFlags or 1))
    }
}

/**
 * ObserveTutorial in the compiled form the restart lambda calls: composed with the given composer
 * and change flags (a composable lambda is, compiled, a function of the composer and the flags).
 */
fun TutorialSideEffects(viewModel: CongratsPresenter, onScreen: (Screen) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ObserveTutorial(viewModel, onScreen) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
