/*
 * Makes the CongratReinforceActivity container clickable again as soon as a transition reports
 * that it has finished.
 */
package congrat.layerscene

import app.transition.SimpleTransitionListener
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity

class CongratTransitionListener(private val activity: CongratReinforceActivity) :
    SimpleTransitionListener() {
    override fun onTransitionFinished(transition: o6.r_2) {
        activity.setContainerClickable(true)
    }
}
