/*
 * Lays out, top to bottom, a 96dp icon loaded through Picasso, the resolved question text, a
 * positive and a negative button, and a frame holding the hidden congratulation card. The buttons
 * do not call answerChanged. Each click goes straight to answerListener, which decides what the
 * answer does. The card's views are created empty and exposed through binding so the step can fill
 * and reveal them later.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import co.sylavik.app.ui.views.html.HtmlTextView
import co.sylavik.shared.data.OnboardingQuestionIcon
import com.squareup.picasso.Picasso
import text.TextFormatter

/**
 * The icon question: the question's icon and text with a positive and a negative answer button,
 * which go to the positive/negative listener. Below them sits the congratulation card (hidden) that
 * the step fills and shows after a positive answer.
 */
class BoldOnboardingViewIcon(
    context: Context,
    keywordResolver: TextFormatter,
    listener: OnboardingViewListener,
    private val answerListener: OnboardingPositiveNegativeListener,
    question: OnboardingQuestionIcon,
    picasso: Picasso
) : OnboardingView<OnboardingQuestionIcon>(context, listener, question) {

    /** The congratulation card's views. */
    class Binding(
        @JvmField val congratsContainer: LinearLayout,
        @JvmField val congratsBackground: View,
        @JvmField val positiveCongratsTitle: TextView,
        @JvmField val positiveCongratsText: HtmlTextView,
        @JvmField val positiveCongratsButton: Button
    )

    /**
     * Created empty here: titles, text, button label and visibility are left for the step to set.
     */
    @JvmField
    val binding = Binding(
        LinearLayout(context),
        View(context),
        TextView(context),
        HtmlTextView(context),
        Button(context)
    )

    val iconView: ImageView = ImageView(context)
    val positiveButton: Button = Button(context)
    val negativeButton: Button = Button(context)

    init {
        val iconSize = DisplayUtils.dpToPx(96)
        /**
         * A 96dp square centred across the column.
         */
        addView(iconView, LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER_HORIZONTAL })
        /**
         * With no icon url nothing is loaded, but the colour filter below is still applied.
         */
        if (!question.icon.isNullOrBlank()) {
            picasso.load(question.icon).into(iconView)
        }
        /**
         * Tints every opaque pixel of the icon with one colour, white when the question gives
         * none.
         */
        iconView.setColorFilter(ColorUtils.parseColor(Color.WHITE, question.iconColor))
        addText(keywordResolver.resolve(question.questionText), question.headerTextColor, 18f)

        positiveButton.text = question.positiveButtonText
        positiveButton.setTextColor(ColorUtils.parseColor(Color.BLACK, question.positiveButtonTextColor))
        /**
         * Clicks bypass answerChanged; the answer reaches the step only through answerListener.
         */
        positiveButton.setOnClickListener { answerListener.onPositiveButtonClick() }
        negativeButton.text = question.negativeButtonText
        negativeButton.setTextColor(ColorUtils.parseColor(Color.WHITE, question.negativeButtonTextColor))
        negativeButton.setOnClickListener { answerListener.onNegativeButtonClick() }
        addInput(positiveButton)
        addInput(negativeButton)

        val card = binding.congratsContainer
        card.orientation = VERTICAL
        /**
         * GONE, so the card takes no space until the step shows it.
         */
        card.visibility = View.GONE
        val padding = DisplayUtils.dpToPx(16)
        card.setPadding(padding, padding, padding, padding)
        card.addView(binding.positiveCongratsTitle)
        card.addView(binding.positiveCongratsText)
        card.addView(binding.positiveCongratsButton)
        binding.congratsBackground.setBackgroundColor(Color.BLACK)
        /**
         * Black but fully transparent, so it shows only once its alpha is raised.
         */
        binding.congratsBackground.alpha = 0f
        /**
         * The frame stacks the dimming view under the card; MATCH_PARENT makes it cover the card's
         * whole area.
         */
        val frame = FrameLayout(context)
        frame.addView(binding.congratsBackground, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        frame.addView(card)
        addInput(frame)
    }

    /**
     * Always true, since the buttons themselves carry the answer.
     */
    override fun isAnswerValid(): Boolean = true
}
