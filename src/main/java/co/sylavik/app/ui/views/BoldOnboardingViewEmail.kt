package co.sylavik.app.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import co.sylavik.shared.data.OnboardingQuestionEmail

/**
 * The email question: one email field, filled with the stored email. Only a well-formed address
 * is an answer; the step's skip button passes a question that does not require one.
 */
class BoldOnboardingViewEmail(
    context: Context,
    listener: OnboardingViewListener,
    question: OnboardingQuestionEmail,
    email: String?
) : OnboardingView<OnboardingQuestionEmail>(context, listener, question) {

    /** The views the email question's callbacks reach. */
    class Binding(@JvmField val emailInput: EditText)

    @JvmField
    val binding = Binding(EditText(context))

    init {
        binding.emailInput.inputType = FLAGS
        if (!email.isNullOrBlank()) {
            binding.emailInput.setText(email)
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                answerChanged()
            }
        })
        addInput(binding.emailInput)
    }

    fun getEmail(): String = binding.emailInput.text.toString().trim()

    override fun isAnswerValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()

    companion object {
        /** The email field's input type. */
        const val FLAGS = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
