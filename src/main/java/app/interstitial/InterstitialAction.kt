package app.interstitial

import app.model.Marker

/**
 * One action the interstitial's bottom sheet lists: the label shown for it and what choosing it
 * does, handed to the sheet's onItemSelected.
 */
class InterstitialAction(val title: String, val choice: Marker)
