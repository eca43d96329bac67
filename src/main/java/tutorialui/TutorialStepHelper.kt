package tutorialui

import android.view.Gravity
import tutorialsteps.CardFilterCriteria

object TutorialStepHelper {
    /** A step's text sits below its highlighted target. */
    @JvmStatic
    fun anchorGravity(step: CardFilterCriteria): Int = Gravity.BOTTOM
}
