package co.sylavik.app.ui.views

import android.view.View

/**
 * The congratulation card's button on an icon question (kind 0): the card is closed and the
 * question counts as answered.
 */
class CongratsClickListener(private val iconView: BoldOnboardingViewIcon, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                iconView.binding.congratsContainer.visibility = View.GONE
                iconView.listener.onOnboardingViewDone(iconView, false)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
