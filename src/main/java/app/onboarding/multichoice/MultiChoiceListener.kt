/*
 * Forwards choice events from the multi-choice screen to the fragment's view model. An added
 * option dispatches a SwitchTask with its value, and clear reloads the model.
 */
package app.onboarding.multichoice

import app.goal.BravoFenBase
import app.bravofen.ChoiceSink
import app.postdetails.SwitchTask

class MultiChoiceListener(private val fragment: GoalStepFragment) : ChoiceSink {
    override fun addOption(choice: BravoFenBase) {
        fragment.host.dispatchAction(SwitchTask(5, fragment.host, choice.value))
    }

    override fun clear() {
        fragment.host.load()
    }
}
