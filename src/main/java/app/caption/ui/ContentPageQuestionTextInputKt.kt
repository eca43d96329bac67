/*
 * Renders a free-text question: a title, an optional subtitle and a fixed-height text field, all
 * inside a vertically scrolling column. The field is seeded from the stored answer through
 * rememberTextState and keeps its own editing value. Each edit is pushed to handlers.onTextChanged
 * together with the question key. The keyboard's Done action clears focus through the focus
 * manager read during composition.
 */
package app.caption.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.contentpage.ChoiceHandlers
import content.question.ContentPageQuestionTextBase
import app.text.placeholderDecorationBox
import app.topappbar.rememberTextState
import text.withColor
import app.theme.DlsTheme

@Composable
fun showQuestionTextInput(
    contentPageQuestionTextInput: ContentPageQuestionTextBase,
    handlers: ChoiceHandlers,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            contentPageQuestionTextInput.title!!,
            color = DlsTheme.colors.grey.night,
            style = DlsTheme.typography.body
        )

        // The subtitle and its spacer appear only when subtitle is non-null; an empty string still
        // adds the 16 dp gap.
        contentPageQuestionTextInput.subtitle?.let { subtitle ->
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Text(
                subtitle,
                color = DlsTheme.colors.grey.heavy,
                style = DlsTheme.typography.caption
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // Captured here because the onDone callback runs outside composition and cannot read
        // composition locals itself.
        val focusManager = LocalFocusManager.current

        // A null answer starts the field empty.
        val textInput = rememberTextState(contentPageQuestionTextInput.answer ?: "")

        // The local state is updated before the handler call, so the field shows each keystroke
        // whatever the handler does. The handler gets the plain text and the question key, not the
        // full TextFieldValue. The 137 dp height is fixed, so longer text scrolls inside the
        // field. The decoration box receives the current value so it can decide when to show the
        // placeholder, which is empty when null.
        BasicTextField(
            value = textInput.value,
            onValueChange = {
                textInput.value = it
                handlers.onTextChanged(it.text, contentPageQuestionTextInput.key)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(137.dp)
                .clip(DlsTheme.shapes.card)
                .background(DlsTheme.colors.grey.light)
                .padding(16.dp),
            textStyle = DlsTheme.typography.input.withColor(DlsTheme.colors.grey.heavy),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            cursorBrush = SolidColor(DlsTheme.colors.brandSwatch().dark),
            decorationBox = placeholderDecorationBox(
                DlsTheme.colors.grey.medium,
                DlsTheme.typography.input,
                textInput.value,
                contentPageQuestionTextInput.placeholder ?: ""
            )
        )
    }
}
