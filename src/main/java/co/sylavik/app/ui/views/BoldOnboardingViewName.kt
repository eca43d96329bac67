/*
 * Shows one person-name field that capitalises each word. When autoFill is on and a display name
 * is known, the field is prefilled with it. Each edit calls answerChanged. getDisplayName trims
 * the text, and isAnswerValid accepts any non-empty result.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import app.language.NetworkStatusWatcher
import co.sylavik.shared.data.OnboardingQuestionName

/**
 * The name question: one text field, filled with the stored display name when autoFill is on.
 * Any non-blank name is an answer.
 */
class BoldOnboardingViewName(
    context: Context,
    listener: OnboardingViewListener,
    question: OnboardingQuestionName,
    displayName: String?,
    autoFill: Boolean,
    val networkStatusWatcher: NetworkStatusWatcher
) : OnboardingView<OnboardingQuestionName>(context, listener, question) {

    val nameInput: EditText = EditText(context)

    init {
        nameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // A blank stored name leaves the field empty even with autoFill on.
        if (autoFill && !displayName.isNullOrBlank()) {
            nameInput.setText(displayName)
        }
        // Prefilling runs before the watcher is attached, so it does not call answerChanged.
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                answerChanged()
            }
        })
        addInput(nameInput)
    }

    /**
     * Trimmed, so "  " counts as empty and is not an answer.
     */
    fun getDisplayName(): String = nameInput.text.toString().trim()

    override fun isAnswerValid(): Boolean = getDisplayName().isNotEmpty()
}
