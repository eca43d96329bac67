package listeners

import android.view.View
import co.sylavik.app.R
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion
import co.sylavik.app.ui.screen.webview.WebviewActivity
import co.sylavik.shared.data.OnboardingQuestion

/**
 * The terms line of an onboarding question (kind 6): opens the question's terms page, or the
 * app's terms and privacy page when the question names none, in the web view screen.
 */
class TermsClickListener(
    private val kind: Int,
    private val fragment: BoldOnboardingFragmentQuestion,
    private val question: OnboardingQuestion
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val url = question.termsUrl?.takeIf { it.isNotBlank() }
                    ?: fragment.getString(R.string.terms_and_privacy_url)
                fragment.startActivity(WebviewActivity.IntentFactory.createIntent(fragment.requireContext(), url))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
