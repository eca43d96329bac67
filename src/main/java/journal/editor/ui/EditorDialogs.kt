package journal.editor.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.journal2.JournalEditorSideEffect
import co.sylavik.app.R

/**
 * The dialog the editor host asks for (such as the delete confirmation): its title and
 * description, confirm and cancel.
 */
@Composable
fun EditorDialog(dialog: JournalEditorSideEffect.JournalDialogAction, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = dialog.title) },
        text = { Text(text = dialog.description) },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.ok)) }
        }
    )
}

/**
 * Asks whether the entry is to be discarded after the editor failed: confirm leaves the editor,
 * cancel keeps editing.
 */
@Composable
fun DiscardDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.journal_discard_entry_title)) },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.journal_discard_entry_confirm)) }
        }
    )
}
