package co.sylavik.app.ui.screen.journaleditor

import androidx.compose.runtime.Composable
import journal.camera.CameraScreen

@Composable
fun JournalEditorContent(activity: JournalEditorActivity) {
    // The camera is shown only for new entries. This matches the check used when tutorials are
    // reloaded in onNewIntent.
    CameraScreen(
        showCamera = activity.initParams is JournalEditorAction.CreateNewEntry,
        cameraMviHost = activity.cameraMviHost,
        editorMviHost = activity.editorMviHost,
        tutorialMviHost = activity.tutorialMviHost,
        listener = JournalEditorCallbacks(activity),
    )
}
