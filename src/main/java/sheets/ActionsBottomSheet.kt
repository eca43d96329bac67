package sheets

/**
 * A bottom sheet that lists a screen's actions (the interstitial's InterstitialBottomSheetFragment).
 */
interface ActionsBottomSheet {
    /** Told when the sheet has gone away after an action was chosen from it. */
    interface Listener {
        fun onDismissed()
    }
}
