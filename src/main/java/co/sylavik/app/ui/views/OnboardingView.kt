package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import co.sylavik.shared.data.OnboardingQuestion

/**
 * One question of the bold onboarding flow: the question's header title and text above the
 * view's own input, laid out top to bottom. The view tells its listener whether its answer lets
 * the user go on, and when the question is answered.
 */
abstract class OnboardingView<Q : OnboardingQuestion>(
    context: Context,
    val listener: OnboardingViewListener,
    private val question: Q
) : LinearLayout(context) {

    /** The host of the question views (the bold onboarding question step). */
    interface OnboardingViewListener {
        fun onOnboardingViewDone(view: OnboardingView<*>, hideKeyboard: Boolean)

        fun updateCtaButton(question: OnboardingQuestion, enabled: Boolean)
    }

    init {
        orientation = VERTICAL
        val padding = DisplayUtils.dpToPx(24)
        setPadding(padding, padding, padding, padding)
        addText(question.headerTitle, question.headerTitleColor, 24f)
        addText(question.headerText, question.headerTextColor, 16f)
    }

    fun getQuestion(): Q = question

    /** Whether the answer given so far lets the user go on. */
    protected abstract fun isAnswerValid(): Boolean

    /** Tells the listener whether the next button may be used for the current answer. */
    protected fun answerChanged() {
        listener.updateCtaButton(question, isAnswerValid())
    }

    /** The next button: a valid answer ends the question. */
    open fun submit() {
        if (isAnswerValid()) {
            listener.onOnboardingViewDone(this, true)
        }
    }

    /** Fades the view out while the next question comes in. */
    fun animateOut() {
        animate().alpha(0f).setDuration(100).start()
    }

    /** Adds a line of text in the question's colour (white when it names none); blank text adds nothing. */
    protected fun addText(text: String?, color: String?, sizeSp: Float): TextView? {
        if (text.isNullOrBlank()) {
            return null
        }
        val view = TextView(context)
        view.text = text
        view.textSize = sizeSp
        view.setTextColor(ColorUtils.parseColor(Color.WHITE, color))
        view.setPadding(0, 0, 0, DisplayUtils.dpToPx(16))
        addView(view)
        return view
    }

    protected fun addInput(view: View) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
