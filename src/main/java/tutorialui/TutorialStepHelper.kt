package tutorialui

import android.view.Gravity
import tutorialsteps.BaseTutorialStep

object TutorialStepHelper {
    /** A step's text sits below its highlighted target. */
    @JvmStatic
    fun anchorGravity(step: BaseTutorialStep): Int = Gravity.BOTTOM
}
