package co.sylavik.app.ui.views

import android.content.Context
import android.widget.NumberPicker
import co.sylavik.shared.data.OnboardingQuestionAge

/**
 * The age question: a picker of whole years, standing on the stored age (or on MIN_AGE when none
 * is known). Every age it offers is an answer.
 */
class BoldOnboardingViewAge(
    context: Context,
    listener: OnboardingViewListener,
    question: OnboardingQuestionAge,
    age: Int
) : OnboardingView<OnboardingQuestionAge>(context, listener, question) {

    val agePicker: NumberPicker = NumberPicker(context)

    init {
        agePicker.minValue = MIN_AGE
        agePicker.maxValue = MAX_AGE
        agePicker.value = age.coerceIn(MIN_AGE, MAX_AGE)
        agePicker.setOnValueChangedListener { _, _, _ -> answerChanged() }
        addInput(agePicker)
    }

    fun getAge(): Int = agePicker.value

    override fun isAnswerValid(): Boolean = getAge() in MIN_AGE..MAX_AGE

    companion object {
        const val MIN_AGE = 13
        const val MAX_AGE = 100
    }
}
