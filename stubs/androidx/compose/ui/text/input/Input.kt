// Stand-in for androidx.compose.ui.text.input (TextFieldValue, ImeAction, KeyboardCapitalization,
// KeyboardType, VisualTransformation).
package androidx.compose.ui.text.input

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.TextRange

/**
 * This stub defaults the selection to a cursor at the text's end, while Compose defaults to
 * TextRange.Zero and also keeps a composition range.
 */
@Immutable
data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length)) {
    constructor(text: String) : this(text, TextRange(text.length))

    companion object {
        /** Saves the text and its selection, as rememberSaveable keeps a field's value. */
        val Saver: Saver<TextFieldValue, Any> = Saver(
            save = { arrayListOf(it.text, it.selection.start, it.selection.end) },
            restore = {
                val saved = it as List<*>
                TextFieldValue(saved[0] as String, TextRange(saved[1] as Int, saved[2] as Int))
            },
        )
    }
}

@Immutable
@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        val Default = ImeAction(1)
        val None = ImeAction(0)
        val Go = ImeAction(2)
        val Search = ImeAction(3)
        val Send = ImeAction(4)
        val Next = ImeAction(6)
        val Done = ImeAction(7)
    }
}

@Immutable
@JvmInline
value class KeyboardCapitalization(val value: Int) {
    companion object {
        val None = KeyboardCapitalization(0)
        val Characters = KeyboardCapitalization(1)
        val Words = KeyboardCapitalization(2)
        val Sentences = KeyboardCapitalization(3)
    }
}

@Immutable
@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        val Text = KeyboardType(1)
        val Number = KeyboardType(3)
        val Email = KeyboardType(6)
        val Password = KeyboardType(7)
    }
}

/**
 * There is no filter method, while Compose's VisualTransformation maps the shown text.
 */
interface VisualTransformation {
    companion object {
        val None: VisualTransformation = object : VisualTransformation {}
    }
}
