/*
 * Each invocation creates a new observable text field state that holds the given text and the
 * default selection.
 */
package app.topappbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

class CreateTextFieldValue(
    val text: String
): Function0<MutableState<TextFieldValue>> {

    override fun invoke(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(text))

}
