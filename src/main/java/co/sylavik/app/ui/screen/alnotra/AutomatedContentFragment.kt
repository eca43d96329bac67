/*
 * Shows a wizard step where the user accepts or refuses automated content, and stores that choice
 * on the host AlnoTraActivity before moving on. onCreate takes the text formatter from the
 * activity's component. onViewBound then formats the title with it, builds body text ending in an
 * underlined "tell me more" link, and gives the accept and refuse buttons their listeners.
 * setupViews tints only the accept button with ctaColor.
 */
package co.sylavik.app.ui.screen.alnotra

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import app.binding2.FragmentChallengeAutomatedContentBinding as ChallengeAutomatedContentBinding
import app.alnotra.listeners.AlnoTraClickListener
import app.alnotra.listeners.TellMeMoreSpan
import app.clicks.ActionClickListener2
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import text.TextFormatter
import app.ui.dispatch.ContinuationAdapter

import co.sylavik.app.R
import co.sylavik.app.ui.views.ViewUtils

class AutomatedContentFragment : BaseAlnoTraFragment<ViewDataBinding>() {

    /**
     * Set in onCreate. onViewBound reads it, so binding the view before onCreate would throw,
     * since the property is lateinit.
     */
    lateinit var keywordResolver: TextFormatter

    /**
     * Stores the choice (accept or refuse) on the host activity and moves the wizard on to its next
     * step.
     */
    fun setAutomatedContentAllowed(isAutomatedContentAllowed: Boolean) {
        // If hostActivity is null, the choice is not stored, but goToNextStep still runs.
        val activity = hostActivity as AlnoTraActivity?
        activity?.isAutomatedContentAllowed = isAutomatedContentAllowed

        goToNextStep()
    }

    override fun getScreenName(): String {
        return "ChallengeAutomatedContentFragment"
    }

    override fun getBackgroundImageView(): ImageView? {
        // Assumes the view was inflated from fragment_challenge_automated_content; any other
        // binding makes this cast throw.
        return (binding as ChallengeAutomatedContentBinding).challengeImageLayout.challengeImage
    }

    override fun getToolbar(): Toolbar? {
        return (binding as ChallengeAutomatedContentBinding).toolbarLayout.toolbar
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_challenge_automated_content
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        super.onViewBound(binding, savedInstanceState)
        val challengeAutomatedContentBinding = binding as ChallengeAutomatedContentBinding

        val title = keywordResolver.format(getString(R.string.automatic_content_title))
        challengeAutomatedContentBinding.automatedContentTitle.text = title

        // The "tell me more" part follows the text after a space and is styled as a tappable link
        val text = getString(R.string.automatic_content_text)
        val tellMeMore = getString(R.string.automatic_content_tell_me_more)
        val fullText = text + " " + tellMeMore
        // The link starts after the text and its joining space. For example, text of 10 characters
        // and a link of 4 give fullText of 15 characters and a span from 11 to 15, which covers
        // exactly the link.
        val linkStart = text.length + 1
        val linkEnd = tellMeMore.length + linkStart
        val textView = challengeAutomatedContentBinding.tellMeMoreLink
        // Color 0 is fully transparent in ARGB, so a tap leaves no highlight; the background span
        // below does the same for the link range.
        textView.highlightColor = 0
        val spannable = SpannableString(fullText)
        spannable.setSpan(ForegroundColorSpan(ctaColor), linkStart, linkEnd, 17)
        spannable.setSpan(UnderlineSpan(), linkStart, linkEnd, 17)
        spannable.setSpan(BackgroundColorSpan(0), linkStart, linkEnd, 17)
        spannable.setSpan(TellMeMoreSpan(this), linkStart, linkEnd, 0)
        // Without a LinkMovementMethod, a TextView does not pass taps on to clickable spans in its
        // text.
        textView.movementMethod = LinkMovementMethod()
        textView.text = spannable

        // Both buttons get listeners built on this fragment, with different integer arguments and
        // different listener classes.
        challengeAutomatedContentBinding.acceptAutomatedContent.setOnClickListener(
            ActionClickListener2(this, 1)
        )
        challengeAutomatedContentBinding.refuseAutomatedContent.setOnClickListener(
            AlnoTraClickListener(this, 0)
        )
    }

    override fun setupViews(binding: ViewDataBinding, restored: Boolean) {
        val challengeAutomatedContentBinding = binding as ChallengeAutomatedContentBinding
        super.setupViews(challengeAutomatedContentBinding, restored)
        ViewUtils.setTintColor(
            ctaColor,
            challengeAutomatedContentBinding.acceptAutomatedContent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity is only set once the fragment is attached, which is already true by the time
        // onCreate runs.
        keywordResolver = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(
                ContinuationAdapter(
                    this
                )
            )
            .appComponent
            .keywordResolverProvider
            .get()
    }
}
