/*
 * Builds a bottom-sheet overlay for entering a new habit name and handing it to a caller-supplied
 * add callback. AddingTodoHabitsView stacks a close row, the text field and an action row inside a
 * dimmed full-screen column. One MutableState<TextFieldValue> is shared by everything: the field
 * writes it, while the add button and hasText read it during composition, so every keystroke
 * recomposes them. The caller owns that state and the adding/enabled flags, and decides through
 * onClose and onAddClicked what happens next.
 */
package app.aldevan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.sylavik.app.R

/**
 * The overlay only exists while adding is true; when it is false nothing is emitted. The enabled
 * argument is passed on as habitInputContent's adding flag.
 */
@Composable
fun AddingTodoHabitsView(
    adding: Boolean, enteredText: MutableState<TextFieldValue>, enabled: Boolean,
    onClose: () -> Unit,
    onAddClicked: (String) -> Unit
) {
    // Remembered so the same requester that is attached to the field in habitNameField is the one
    // LaunchedEffect focuses.
    val focusRequester = remember {
        FocusRequester()
    }
    if (adding) {
        Column(
            modifier = Modifier
                .background(Color(0xB2141414), RectangleShape)
                .fillMaxSize()
                .imePadding()
        ) {
            // Tapping the dimmed area above the sheet closes it
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable(onClick = onClose)
            )
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                    .background(Color.White)
            ) {
                closeButton(onClose = onClose)
                habitNameField(focusRequester, enteredText, onAddClicked)
                habitInputContent(enabled, enteredText, onAddClicked)
            }
        }
        // Keyed on Unit but placed inside the if, so it leaves composition when adding turns false
        // and runs again each time the sheet reappears. It runs after composition, by which point
        // the focusRequester modifier is already attached to the field, so the keyboard opens at
        // once.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Shown in place of the add button when habitInputContent receives true; purely visual, with no
 * callbacks.
 */
@Composable
fun addedConfirmation() {
    Row(
        modifier = Modifier.background(Color(0xFFE2F9FD), RoundedCornerShape(20.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, end = 4.dp),
            tint = Color(0xFF3D7D8A)
        )
        Text(
            text = stringResource(id = R.string.todo_habit_added_confirmation),
            color = Color(0xFF3D7D8A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(top = 8.dp, end = 16.dp, bottom = 8.dp)
        )
    }
}

/**
 * A single-line field with the keyboard action set to Done. That action is not gated by hasText,
 * so it forwards the current text to onAddClicked even when it is empty.
 */
@Composable
fun habitNameField(
    focusRequester: FocusRequester, enteredText: MutableState<TextFieldValue>,
    onAddClicked:  (String) -> Unit
) {
    val textStyle = TextStyle(
        color = Color(0xFF343D45),
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium
    )
    val placeholderStyle = textStyle.copy(
        color = Color(0x66343D45)
    )
    // Read once per composition; because enteredText is state, each edit recomposes this function
    // and the decoration box sees the new value.
    val value = enteredText.value
    val placeholder = stringResource(id = R.string.todo_habit_placeholder)
    BasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .padding(start = 25.dp)
            .focusRequester(focusRequester),
        value = value,
        onValueChange = {
            enteredText.value = it
        },
        textStyle = textStyle,
        decorationBox = { innerTextField ->
            if (value.text.isEmpty()) {
                // The placeholder appears only while the text is empty, for example at "" but not
                // at "a". It is drawn before innerTextField so the cursor still shows.
                Text(
                    text = placeholder,
                    style = placeholderStyle
                )
            }
            innerTextField()
        },
        keyboardActions = KeyboardActions(
            onDone = {
                val text = enteredText.value.text
                onAddClicked(text)
            }
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        cursorBrush = SolidColor(Color(0xFFB2002B))
    )
}

/**
 * Chooses between the confirmation and the add button; true selects the confirmation, false the
 * button.
 */
@Composable
fun habitInputContent(
    adding: Boolean, enteredText: MutableState<TextFieldValue>,
    onAddClicked:  (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.End
    ) {
        if (adding) {
            addedConfirmation()
        } else {
            addButton(enteredText = enteredText, onAddClicked = onAddClicked)
        }
    }
}

/**
 * Forwards the raw text, not trimmed, on click; the callback decides what to do with it.
 */
@Composable
fun addButton(
    enteredText: MutableState<TextFieldValue>,
     onAddClicked:  (String) -> Unit
) {
    // Reading the state here ties the button's enabled flag to each edit. For example, "" gives
    // false and "a" gives true.
    val enabled = hasText(enteredText)
    // Same hue both ways; only alpha changes, 1.0 when enabled and 0.4 when disabled, so an empty
    // field shows a faded button that ignores taps.
    val buttonColor =
        if (enabled) Color(0xFF3D7D8A).copy(1.0f) else Color(0xFF3D7D8A).copy(0.4f)
    IconButton(
        modifier = Modifier
            .background(buttonColor, CircleShape)
            .size(40.dp),
        enabled = enabled,
        onClick = {
            val value = enteredText.value.text
            onAddClicked(value)
        },
        content = {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        },
    )
}

/**
 * A fixed 56dp-high row whose icon button is 64dp wide at the start edge; it calls the same
 * onClose as tapping the dimmed area.
 */
@Composable
fun closeButton(onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(56.dp)
    ) {
        IconButton(
            onClick = { onClose() },
            modifier = Modifier.fillMaxHeight().width(64.dp),
            content = {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        )
    }
}

@Composable
fun hasText(enteredText: MutableState<TextFieldValue>): Boolean {
    val enabled = enteredText.value.text.isNotEmpty()
    return enabled
}
