package journal.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
