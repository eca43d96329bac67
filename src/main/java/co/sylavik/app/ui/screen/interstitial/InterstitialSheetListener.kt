/*
 * Closes the interstitial fragment when the actions bottom sheet is dismissed.
 */
package co.sylavik.app.ui.screen.interstitial

import sheets.ActionsBottomSheet

class InterstitialSheetListener(
    private val fragment: InterstitialLifeSumFragment,
) : ActionsBottomSheet.Listener {
    override fun onDismissed() {
        fragment.animationListener.fragment.close()
    }
}
