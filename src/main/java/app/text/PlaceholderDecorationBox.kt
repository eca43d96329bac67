package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field's decoration box that draws placeholder in style and color while value is empty,
 * under the field's own text and cursor.
 */
fun placeholderDecorationBox(
    color: Color,
    style: TextStyle,
    value: TextFieldValue,
    placeholder: String,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    if (value.text.isEmpty()) {
        Text(text = placeholder, color = color, style = style)
    }
    innerTextField()
}
