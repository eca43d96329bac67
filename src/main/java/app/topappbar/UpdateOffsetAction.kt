/*
 * When invoked, replaces only the text of the held text field state and keeps its other fields by
 * copying.
 */
package app.topappbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class UpdateOffsetAction(
    val offsetState: MutableState<TextFieldValue>,
    val offset: String
): Function0<Unit> {

    override fun invoke() {
        offsetState.value = offsetState.value.copy(text = offset)
    }

}
