/*
 * Shows the first tutorial tooltip around a given view, with a message that embeds highlightText
 * in bold. When invoked with the target view, it takes the preconfigured builder from
 * TutorialController.buildTutorial and styles the text with three spans. It then attaches a
 * TutorialStepListener, so that dismissal marks the tutorial shown and resets the list's touch
 * listener.
 */
package app.tutorial.ui

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import app.text2.TypefaceSpan
import co.sylavik.app.R
import com.github.ksoichiro.android.observablescrollview.ObservableListView
import java.util.function.Supplier
import app.ui.shared.DisplayUtils
import gesture.TouchDetector
import textstyle.Spans
import tooltip.TutorialSteps

class InitialTutorialPresenter(
        private val activityProvider: Supplier<Activity>,
        private val owner: TutorialController,
        private val highlightText: String,
        private val listProvider: Supplier<ObservableListView>,
        private val detectorProvider: Supplier<TouchDetector?>,
        private val delegate: TutorialSteps.StepListener
) : (View?) -> Unit {
    override operator fun invoke(viewNeedTobeHighlighted: View?) {
        val activity = activityProvider.get()
        // The `!!` throws on a null view, so callers must pass the view to highlight.
        val builder = owner.buildTutorial(activity, viewNeedTobeHighlighted!!)
        val text = activity.getString(R.string.note_initial_tutorial_text, highlightText)
        val richText = SpannableString(text)
        // indexOf finds the first occurrence of highlightText. The bold span runs from there for
        // its length: a start of 10 and a length of 5 give 10..15.
        val start = text.indexOf(highlightText)
        val end = start + highlightText.length
        val typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        richText.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Applies size 16 over the whole text; the second argument true makes it dip rather than
        // pixels.
        richText.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Adds 20 dp of vertical spacing, converted to pixels, also over the whole text.
        richText.setSpan(
                Spans.VerticalSpacingSpan(DisplayUtils.dpToPx(20)),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.text = richText
        builder.listener = TutorialStepListener(owner, delegate, listProvider, detectorProvider)
        builder.build().show(activity)
    }
}
