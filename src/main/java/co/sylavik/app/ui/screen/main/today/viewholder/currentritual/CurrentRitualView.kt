/*
 * Compose-backed view that renders a ritual from a view model held in snapshot state, so assigning
 * viewModel or listener recomposes it. Nothing is drawn while the view model is null. User actions
 * go through small handler objects that read the listener at call time. This lets a listener
 * swapped in later receive events without rebuilding the ritual state. Dismissing a tutorial step
 * is reported as a back action.
 */
package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.AbstractComposeView
import callback.RitualListener
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import app.topappbar.AppTheme
import ritualview.CurrentRitualViewModel as RitualViewModel

class CurrentRitualView(context: Context, attributeSet: AttributeSet?) :
        AbstractComposeView(context, attributeSet, 0), TutorialHomeStepController.StepDismissListener {

    private val viewModelState = mutableStateOf<RitualViewModel?>(null)
    private val listenerState = mutableStateOf<RitualListener?>(null)

    var viewModel: RitualViewModel?
        get() = viewModelState.value
        set(value) {
            viewModelState.value = value
        }

    var listener: RitualListener?
        get() = listenerState.value
        set(value) {
            listenerState.value = value
        }

    /**
     * Handled the same way as ListenerBackHandler: onBack is called only if a listener is set.
     */
    override fun onStepDismissed() {
        listener?.onBack()
    }

    @Composable
    override fun Content() {
        viewModel?.let { vm ->
            AppTheme {
                SkillThemeColorProvider(vm.skillThemeData) {
                    // The track colour is the primary's twenty value composited over white, so it
                    // comes out opaque whatever that value's alpha.
                    ThemedScaffold(
                            progressIndicatorColor = SkillThemeColorProvider.current.primary,
                            progressIndicatorTrackColor = SkillThemeColorProvider.current.primary.twenty
                                .compositeOver(Color.White)
                    ) {
                        // Keyed on vm, so the state is rebuilt only when a different view model is
                        // assigned.
                        val ritualState = remember(vm) {
                            ritualState(
                                    viewModel = vm,
                                    onBack = ListenerBackHandler(this@CurrentRitualView),
                                    onStart = StartActionHandler(this@CurrentRitualView),
                                    onComplete = CompleteActionHandler(this@CurrentRitualView),
                                    onHabitSelected = HabitSelectionHandler(this@CurrentRitualView)
                            )
                        }
                        RitualStateRenderer(ritualState)
                    }
                }
            }
        }
    }
}
