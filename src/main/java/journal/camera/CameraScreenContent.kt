/*
 * Draws the journal camera and entry editor in Compose from the states and action bundles its
 * caller passes in. CameraScreenContent picks the camera or the editor by the editor stage and the
 * showCamera flag. While the tutorial has a current step, it lays a full-screen scrim over either
 * one. TakePictureContent picks one of three panels from the camera state: the access request, the
 * denied panel, or the capture controls. EditorContent binds state fields to text fields and
 * buttons and sends every edit through EditorActions, so the fields show only what the state
 * holds.
 */
package journal.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.journal2.JournalEditorState2
import app.journal2.JournalEditorState2.DisplayStage
import app.journal3.TakePictureState
import app.theme.DlsTheme
import co.sylavik.app.R
import coil.compose.rememberAsyncImagePainter
import et.CongratsState
import journal.camera.model.CameraActions
import journal.camera.model.CapturedPictures
import journal.editor.ui.EditorActions
import java.io.File

/**
 * The journal camera screen: the camera while the editor is not shown (only for new entries),
 * otherwise the entry editor; the tutorial step the tutorial host shows lies over either.
 */
@Composable
fun CameraScreenContent(
    showCamera: Boolean,
    editorState: JournalEditorState2,
    cameraState: TakePictureState,
    tutorialState: CongratsState,
    pictures: CapturedPictures,
    cameraActions: CameraActions,
    editorActions: EditorActions,
    isOverlayShown: Boolean
) {
    // Initial and NotShown both count as the editor being hidden; the same flag later decides
    // which action set completes a tutorial step.
    val isEditorHidden = editorState.stage == DisplayStage.Initial || editorState.stage == DisplayStage.NotShown
    Box(modifier = Modifier.fillMaxSize().background(color = DlsTheme.colors.background)) {
        // The camera branch is taken while the editor is hidden or at ShowingCamera; every other
        // stage shows the editor.
        if (isEditorHidden || editorState.stage == DisplayStage.ShowingCamera) {
            // At ShowingCamera the camera shows regardless of showCamera; at Initial or NotShown
            // it shows only when showCamera is true, otherwise only the background is drawn.
            if (showCamera || editorState.stage == DisplayStage.ShowingCamera) {
                TakePictureContent(cameraState, pictures, cameraActions)
            }
        } else {
            EditorContent(editorState, editorActions, isOverlayShown)
        }
        if (tutorialState.currentStep != null) {
            // The step is done with a tap anywhere on the dimmed screen.
            val onStepDone = if (isEditorHidden) cameraActions.onTutorialStepDone else editorActions.onTutorialStepDone
            // The scrim is the Box's last child, so it is drawn on top, and its clickable takes
            // the taps that would otherwise reach the camera or editor controls beneath.
            Box(modifier = Modifier.fillMaxSize().background(color = DlsTheme.colors.scrim).clickable(onClick = onStepDone)) {}
        }
    }
}

@Composable
private fun TakePictureContent(state: TakePictureState, pictures: CapturedPictures, actions: CameraActions) {
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = actions.onDismiss) { Text(text = stringResource(R.string.close)) }
        when {
            // The checks run in order: an access request wins over the denied panel, and the
            // capture controls appear only when neither applies.
            state.shouldAskForCameraAccess() -> {
                Text(text = stringResource(R.string.journal_camera_access_message))
                Button(onClick = actions.onRequestCameraAccess) {
                    Text(text = stringResource(R.string.journal_camera_access_allow))
                }
                TextButton(onClick = actions.onCameraAccessDenied) { Text(text = stringResource(R.string.cancel)) }
            }
            state.shouldShowCameraAccessDenied() -> {
                Text(text = stringResource(R.string.journal_camera_access_denied))
                Button(onClick = actions.onOpenSettings) {
                    Text(text = stringResource(R.string.journal_camera_open_settings))
                }
            }
            else -> {
                // The generic error is drawn above the capture controls rather than in place of
                // them, so the photo library and shutter stay reachable.
                if (state.shouldShowGenericError()) {
                    Text(text = stringResource(R.string.journal_camera_error))
                    TextButton(onClick = actions.onContactSupport) {
                        Text(text = stringResource(R.string.journal_camera_contact_support))
                    }
                }
                // The selfie countdown shows its ticks over the camera once the main picture is in.
                val overlayText = state.selfieCameraOverlayText()
                if (state.isSelfieCaptureShown() && overlayText != null) {
                    Text(text = overlayText)
                }
                Row {
                    TextButton(onClick = actions.onOpenPhotoLibrary) {
                        Text(text = stringResource(R.string.journal_camera_photo_library))
                    }
                    // A second picture is only taken by the selfie countdown.
                    Button(onClick = actions.onTakePicture, enabled = state.isShutterEnabled() && pictures.mainPicturePath == null) {
                        Text(text = stringResource(R.string.journal_camera_take_picture))
                    }
                    if (state.shouldShowInsertAsTextButton()) {
                        TextButton(onClick = actions.onInsertAsText) {
                            Text(text = stringResource(R.string.journal_camera_insert_as_text))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun EditorContent(state: JournalEditorState2, actions: EditorActions, isNoteFocused: Boolean) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row {
            TextButton(onClick = actions.onConfirm) { Text(text = stringResource(R.string.close)) }
            // A null title shows as an empty string, and tapping the title opens the date picker.
            Text(text = state.title ?: "", modifier = Modifier.clickable(onClick = actions.onShowDatePicker))
        }
        // The subtitle is read as a local file path of the picture; when it is null, neither the
        // preview nor the retake button is drawn.
        val picture = state.subtitle
        if (picture != null) {
            Image(painter = rememberAsyncImagePainter(File(picture)), contentDescription = null)
            TextButton(onClick = actions.onRetakePicture) {
                Text(text = stringResource(R.string.journal_camera_retake))
            }
        }
        if (!state.isNoteTitleHidden) {
            BasicTextField(value = state.currentText ?: "", onValueChange = actions.onTitleChanged, enabled = state.isEditable)
        }
        // Once the host asks for the note, the note field is the one being filled in.
        BasicTextField(value = state.typeKey ?: "", onValueChange = actions.onNoteChanged, enabled = state.isEditable || isNoteFocused)
        // The config's questions, each answered in its own field; clearing a field removes the
        // answer.
        state.config?.items?.forEach { question ->
            Text(text = question.title ?: "")
            // question.key() both reads and writes the answer, so each field stays paired with its
            // stored value; for example, typing "a" sends (key, "a"), and deleting it sends (key,
            // null).
            BasicTextField(
                value = state.attributes[question.key()] ?: "",
                onValueChange = { answer -> actions.onAnswerChanged(question.key(), answer.ifEmpty { null }) },
                enabled = state.isEditable
            )
        }
        // The more-questions button shows only at ShowingQuestions and is hidden at
        // ShowingMoreQuestions and every other stage.
        if (state.stage == DisplayStage.ShowingQuestions) {
            TextButton(onClick = actions.onShowMoreQuestions) {
                Text(text = stringResource(R.string.journal_editor_more_questions))
            }
        }
        Row {
            if (state.entryType != null) {
                TextButton(onClick = actions.onDelete) { Text(text = stringResource(R.string.journal_editor_delete)) }
            }
            // Save is disabled while isSaving is true, so a second tap cannot start another save
            // while one is running.
            Button(onClick = actions.onSave, enabled = !state.isSaving) {
                Text(text = stringResource(R.string.journal_editor_save))
            }
        }
    }
}
