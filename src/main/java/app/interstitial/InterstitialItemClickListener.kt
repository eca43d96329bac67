package app.interstitial

import android.view.View
import android.widget.AdapterView

/**
 * Row taps of the interstitial's bottom sheet: the tapped action's choice goes to the sheet's
 * onItemSelected, then the sheet closes.
 */
class InterstitialItemClickListener(private val fragment: InterstitialBottomSheetFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.onItemSelected?.invoke(fragment.actions[position].choice)
        fragment.dismiss()
    }
}
