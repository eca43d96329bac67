package co.sylavik.app.ui.screen.journaleditor

import androidx.compose.runtime.Composable
import journal.camera.CameraScreen

@Composable
fun JournalEditorContent(activity: JournalEditorActivity) {
    // fromCheckin is true only for new entries. This matches the check used when tutorials are
    // reloaded in onNewIntent.
    CameraScreen(
        fromCheckin = activity.initParams is JournalEditorAction.CreateNewEntry,
        mviHost = activity.cameraMviHost,
        editorMviHost = activity.editorMviHost,
        tutorialMviHost = activity.tutorialMviHost,
        callbacks = JournalEditorCallbacks(activity),
    )
}
