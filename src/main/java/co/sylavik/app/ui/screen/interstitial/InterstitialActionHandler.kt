/*
 * Handles a tapped bottom-sheet action for the interstitial fragment. It derives a tracking name
 * from the action's type, records the click, and only then passes the action to the fragment with
 * BOTTOM_SHEET as its source.
 */
package co.sylavik.app.ui.screen.interstitial

import app.model.Marker
import co.sylavik.shared.util.RuntimeAssert
import deeplinks.DeeplinkActionModel
import app.value.NamedFlag

class InterstitialActionHandler(
    private val fragment: InterstitialLifeSumFragment,
) : (Marker) -> Unit {
    override fun invoke(actionModel: Marker) {
        val actionName = when (actionModel) {
            is DeeplinkActionModel -> {
                actionModel.name
            }

            is NamedFlag -> actionModel.name
            else -> {
                // Any other Marker type goes through RuntimeAssert and is still tracked and
                // handled, under the name unknown.
                RuntimeAssert.crashInDebug("unknown type: $actionModel")
                "unknown"
            }
        }
        fragment.getTracker().onActionClicked(actionName)
        fragment.handleAction(actionModel, InterstitialLifeSumFragment.ActionSource.BOTTOM_SHEET)
    }
}
