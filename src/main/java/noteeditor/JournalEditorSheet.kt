package noteeditor

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R

/**
 * The note editor JournalEditorNavigator puts over the journal for an entry type: the note typed
 * here goes to onSave when confirmed, after which the sheet asks to be dismissed; cancelling only
 * dismisses it.
 */
@Composable
fun JournalEditorSheet(entryType: String, onSave: (String) -> Unit, onDismiss: () -> Unit) {
    val note = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = entryType) },
        text = { BasicTextField(value = note.value, onValueChange = { note.value = it }) },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
        },
        confirmButton = {
            TextButton(onClick = {
                onSave(note.value)
                onDismiss()
            }) { Text(text = stringResource(R.string.ok)) }
        }
    )
}
