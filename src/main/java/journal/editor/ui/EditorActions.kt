package journal.editor.ui

/**
 * What the journal entry editor's controls do: close the editor (onConfirm), go back to the
 * camera, change the title, the note or one answer (a null value removes it), show the further
 * questions or the date picker, save, ask to delete and delete once confirmed, and finish the
 * tutorial step shown over the editor.
 */
class EditorActions(
    val onConfirm: () -> Unit,
    val onRetakePicture: () -> Unit,
    val onTitleChanged: (String) -> Unit,
    val onNoteChanged: (String) -> Unit,
    val onAnswerChanged: (String, String?) -> Unit,
    val onShowMoreQuestions: () -> Unit,
    val onShowDatePicker: () -> Unit,
    val onSave: () -> Unit,
    val onDelete: () -> Unit,
    val onDeleteConfirmed: () -> Unit,
    val onTutorialStepDone: () -> Unit
)
