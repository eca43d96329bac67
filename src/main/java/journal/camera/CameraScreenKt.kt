/*
 * Joins the camera, editor and tutorial presenters into one composable screen. CameraScreen
 * collects the three states, keeps the captured pictures locally, and builds the action bundles
 * that CameraScreenContent renders. The presenters' side effects are handled by three sibling
 * composables: CropScreen takes camera effects (gallery, crop, permission, editor hand-off),
 * PreviewOverlay takes editor effects (dialogs, discard, close, saved entry), and ObserveTutorial
 * takes tutorial screens. A capture writes a temp JPEG, and its saved callback fills the main slot
 * first and the secondary slot second; the merge is asked for only once both are set.
 */
package journal.camera

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.b2_2
import androidx.core.content.ContextCompat

import co.sylavik.shared.Ln

import com.yalantis.ucrop.UCrop

import crop.CropImageContract
import g.b_2
import journal.CameraScreenCallbacks
import journal.JournalSideEffect
import journal.camera.model.CameraActions
import journal.camera.model.CaptureCallbacks
import journal.camera.model.CapturedPictures
import journal.camera.model.LocalCameraController
import app.async.TaskContinuation3
import app.dorvoza.PresenterCallback
import app.journal2.JournalAttributeRemover
import app.journal2.JournalContentUpdater
import app.journal2.JournalEditorHost
import app.journal2.JournalEditorPresenter
import app.journal2.JournalEditorSideEffect
import app.journal2.JournalEditorState2.DisplayStage
import app.journal2.JournalEntryLoader
import app.journal2.JournalTitleUpdater
import journal.editor.ui.DiscardDialog
import journal.editor.ui.EditorActions
import journal.editor.ui.EditorDialog
import app.journal3.JournalTakePictureEffect
import app.journal3.JournalTakePictureHost
import actions.ActionDispatcher as TakePictureAction
import actions.ActionRouter as CameraStoreAction
import app.today.CongratsPresenter
import co.sylavik.shared.ruleengine.data.congrat.Screen
import kotlinx.coroutines.launch
import photopicker.PhotoPickerAction
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import mvi.compose.CollectEffects
import mvi.compose.collectState
import app.task.Task
import app.theme.DlsTheme
import app.theme.ThemedContent as JournalTheme

import java.io.File

@Composable
fun CameraScreen(
    showCamera: Boolean,
    cameraMviHost: JournalTakePictureHost,
    editorMviHost: JournalEditorPresenter,
    tutorialMviHost: CongratsPresenter,
    listener: CameraScreenCallbacks
) {
    // May be null; takePicture then does nothing, and no file is created.
    val cameraController = LocalCameraController.current
    val context = LocalContext.current
    val editorState by collectState(editorMviHost)
    val cameraState by collectState(cameraMviHost)
    val tutorialState by collectState(tutorialMviHost)
    // Survives recomposition. It is cleared only by resetPictures, which runs on back from the
    // editor and after an editor effect.
    var pictures by remember { mutableStateOf(CapturedPictures()) }
    var isOverlayShown by remember { mutableStateOf(false) }

    val resetPictures: () -> Unit = { pictures = CapturedPictures() }
    val close: () -> Unit = { listener.onClose() }
    val showOverlay: () -> Unit = { isOverlayShown = true }
    // Behaves the same as close; both end in listener.onClose.
    val dismiss: () -> Unit = { listener.onClose() }

    // editorState is read through its delegate when the lambda runs, so the check sees the current
    // stage. Clearing the pictures means the next capture starts again as the main picture.
    val onBack: () -> Unit = {
        if (editorState.stage == DisplayStage.NotShown) {
            close()
        } else {
            editorMviHost.dispatchAction(PresenterCallback(27))
            resetPictures()
        }
    }

    // The emptiness check and the photo path come from the presenter's container state. The branch
    // below uses the collected editorState instead, so the two reads may come from different
    // snapshots.
    val onConfirm: () -> Unit = {
        val currentState = editorMviHost.container.state
        val isTextEmpty = b2_2.v0(currentState.currentText)
        // The editor keeps its photo as the state's subtitle (imageUri).
        val picturePath = currentState.subtitle
        // A picture without any text is not kept
        if (isTextEmpty && picturePath != null && !b2_2.z0(picturePath)) {
            editorMviHost.fileStorage.deletePath(picturePath)
        }
        if (editorState.currentText.isNullOrBlank()) {
            // With blank text the screen stays open and the camera host is updated instead of
            // closing.
            cameraMviHost.dispatchAction(CameraStoreAction(3, cameraMviHost, false))
            // The editor callback runs 100 ms later, after the camera state update above has been
            // issued: TaskContinuation3 1 (untyped, hence the cast) reloads the entry's config.
            @Suppress("UNCHECKED_CAST")
            (Task.delay(100L) as Task<Any?>).continueWith(TaskContinuation3(editorMviHost, 1))
        } else {
            close()
        }
    }

    // The first picture saved is the main one, the second one completes the pair
    val onPictureSaved: (Uri) -> Unit = { uri ->
        if (pictures.mainPicturePath == null) {
            pictures = pictures.copy(mainPicturePath = uri.path)
            Ln.d("JournalTakePictureMviHost", "Main picture taken")
            cameraMviHost.dispatchAction(TakePictureAction(cameraMviHost, 13))
        } else if (pictures.secondaryPicturePath == null) {
            pictures = pictures.copy(secondaryPicturePath = uri.path)
            listener.onMergePhotos(pictures.mainPicturePath, pictures.secondaryPicturePath)
        }
    }

    // Does nothing when no main picture exists yet.
    val showMainPicture: () -> Unit = {
        if (pictures.mainPicturePath != null) {
            cameraMviHost.onPictureTaken(pictures.mainPicturePath)
        }
    }

    // Replaces the main path with the cropped file, so the host receives the cropped one. The
    // secondary path is left as it was.
    val onPictureCropped: (Uri) -> Unit = { uri ->
        pictures = pictures.copy(mainPicturePath = uri.path)
        showMainPicture()
    }

    // The flags only ever turn on. After a front shot and a back shot, both are true until the
    // pictures are reset.
    val onCameraUsed: (Boolean) -> Unit = { isFrontCamera ->
        pictures = if (isFrontCamera) {
            pictures.copy(isFrontCamera = true)
        } else {
            pictures.copy(isBackCamera = true)
        }
    }

    // Remembered without keys, so it keeps the first lambdas. Those lambdas still see the latest
    // pictures because they read and write through the delegated state.
    val captureCallbacks = remember { CaptureCallbacks(onCameraUsed, onPictureSaved) }

    // The main executor makes the save callback run on the main thread, where the Compose state is
    // written.
    val takePicture: () -> Unit = {
        val mainExecutor = ContextCompat.getMainExecutor(context)
        if (cameraController != null) {
            // The check compares selectors by equality, so only the default front selector counts
            // as front.
            val isFrontCamera = cameraController.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
            captureCallbacks.onCameraUsed(isFrontCamera)
            // mkdirs is a no-op when the folder already exists. createTempFile adds a unique part
            // between the "journal" prefix and ".jpg", so no capture overwrites an earlier one.
            val directory = File(context.dataDir, "journal_photos/")
            directory.mkdirs()
            val file = File.createTempFile("journal", ".jpg", directory)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            cameraController.takePicture(outputOptions, mainExecutor, PictureSavedCallback(captureCallbacks))
        }
    }

    // Keyed on the controller, so the takePicture held in the bundle always belongs to the current
    // controller.
    val cameraActions = remember(cameraController) {
        CameraActions(
            DispatchAction1Lambda(cameraMviHost),
            DispatchEditorActionLambda(cameraMviHost),
            // Going on without a picture opens the editor as a picture taken with no path does.
            { cameraMviHost.onPictureTaken(null) },
            takePicture,
            DispatchAction2Lambda(cameraMviHost),
            PermissionDeniedAction(cameraMviHost),
            DispatchEditorAction1Lambda(cameraMviHost),
            DispatchAction27Lambda(cameraMviHost),
            CompleteTutorialStepLambda(tutorialMviHost)
        )
    }

    // Built once. onConfirm stays valid because it reads state through the presenter and the
    // delegate, not through captured values.
    val editorActions = remember {
        EditorActions(
            onConfirm,
            DispatchAction26Lambda(editorMviHost),
            { text -> editorMviHost.dispatchAction(JournalContentUpdater(editorMviHost, text)) },
            { text -> editorMviHost.dispatchAction(JournalTitleUpdater(editorMviHost, text)) },
            EditorSettingUpdater(editorMviHost),
            DispatchAction21Lambda(editorMviHost),
            DispatchAction22Lambda(editorMviHost),
            { editorMviHost.dispatchAction(JournalEditorHost(editorMviHost, 1)) },
            { editorMviHost.dispatchAction(JournalEntryLoader(editorMviHost, 0)) },
            { editorMviHost.dispatchAction(JournalEditorHost(editorMviHost, 0)) },
            CompleteTutorialStepLambda(tutorialMviHost)
        )
    }

    // A non-null text is dispatched before action 27. A null text still dispatches 27.
    val onTextResult: (String?) -> Unit = { text ->
        if (text != null) {
            editorMviHost.dispatchAction(JournalAttributeRemover(editorMviHost, text, 1))
        }
        editorMviHost.dispatchAction(PresenterCallback(27))
    }

    JournalTheme {
        CropScreen(
            cameraMviHost,
            { listener.onCameraPermissionClicked() },
            { listener.onContactSupport() },
            onBack,
            onPictureCropped,
            dismiss,
            onTextResult,
            showMainPicture,
            takePicture,
            resetPictures
        )
        // Saved entries leave through onEditorResult, which calls listener.onEntrySaved with the
        // entry id.
        PreviewOverlay(editorMviHost, editorActions, close, dismiss, { entryId -> listener.onEntrySaved(entryId) }, showOverlay)
        ObserveTutorial(tutorialMviHost) { screen -> listener.onOpenScreen(screen) }
        CameraScreenContent(
            showCamera,
            editorState,
            cameraState,
            tutorialState,
            pictures,
            cameraActions,
            editorActions,
            isOverlayShown
        )
    }
}

/**
 * Routes editor side effects to local dialog state or to the caller's callbacks. The two dialogs
 * are independent and can be shown together.
 */
@Composable
fun PreviewOverlay(
    editorMviHost: JournalEditorPresenter,
    editorActions: EditorActions,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    onEditorResult: (String) -> Unit,
    onShowOverlay: () -> Unit
) {
    // A non-null value shows EditorDialog. Each dialog button sets it back to null, which hides
    // the dialog.
    val dialogEffect = remember { mutableStateOf<JournalEditorSideEffect.JournalDialogAction?>(null) }
    val isDiscardDialogShown = remember { mutableStateOf(false) }
    CollectEffects(
        editorMviHost,
        onEffect = remember(onClose, isDiscardDialogShown, onShowOverlay, onEditorResult, dialogEffect) {
            val onEditorEffect: suspend (JournalEditorSideEffect) -> Unit = { effect ->
                when (effect) {
                    is JournalEditorSideEffect.JournalDialogAction -> dialogEffect.value = effect
                    is JournalEditorSideEffect.JournalEntryAction -> onEditorResult(effect.entryId)
                    JournalEditorSideEffect.Simple.DISMISS -> onClose()
                    // The note is what is asked for next.
                    JournalEditorSideEffect.Simple.AUTO_SCROLL_TO_NOTE -> onShowOverlay()
                    // An editor error asks whether to discard the entry rather than closing right
                    // away.
                    JournalEditorSideEffect.Simple.ERROR -> isDiscardDialogShown.value = true
                    else -> Unit
                }
            }
            onEditorEffect
        }
    )
    val effect = dialogEffect.value
    if (effect != null) {
        EditorDialog(
            effect,
            remember(dialogEffect, editorActions) {
                {
                    // The dialog is cleared before the delete runs, so it cannot be confirmed
                    // twice.
                    dialogEffect.value = null
                    editorActions.onDeleteConfirmed()
                }
            },
            remember(dialogEffect) { { dialogEffect.value = null } }
        )
    }
    if (isDiscardDialogShown.value) {
        // The first action only hides the dialog. The second hides it and then dismisses the
        // screen.
        DiscardDialog(
            remember(isDiscardDialogShown) { { isDiscardDialogShown.value = false } },
            remember(isDiscardDialogShown, onDismiss) {
                {
                    isDiscardDialogShown.value = false
                    onDismiss()
                }
            }
        )
    }
}

/**
 * Handles the camera host's effects and the picture crop flow with uCrop.
 */
@Composable
fun CropScreen(
    cameraMviHost: JournalTakePictureHost,
    onExit: () -> Unit,
    onContactSupport: () -> Unit,
    onBack: () -> Unit,
    onPictureCropped: (Uri) -> Unit,
    onDismiss: () -> Unit,
    onTextResult: (String?) -> Unit,
    onShowPicture: () -> Unit,
    onTakePicture: () -> Unit,
    onReset: () -> Unit
) {
    // The uCrop options are rebuilt on every recomposition from the brand swatch: dark for the
    // toolbar and status bar, fair for the toolbar widgets.
    val toolbarColor = DlsTheme.colors.brandSwatch().dark.toArgb()
    val toolbarWidgetColor = DlsTheme.colors.brandSwatch().fair.toArgb()
    val options = UCrop.Options()
    options.setToolbarColor(toolbarColor)
    options.setStatusBarColor(toolbarColor)
    options.setToolbarWidgetColor(toolbarWidgetColor)
    val applicationContext = LocalContext.current.applicationContext
    // The crop result goes through NullableUriForwarder to onPictureCropped.
    val cropLauncher = rememberLauncherForActivityResult(
        CropImageContract(),
        remember(onPictureCropped) { NullableUriForwarder(onPictureCropped) }
    )
    // The picker result is handled by ImageCropLauncher, which receives the crop launcher, the
    // application context and the uCrop options. This chains picking into cropping.
    val pickerLauncher = rememberLauncherForActivityResult(
        b_2(),
        ImageCropLauncher(cropLauncher, applicationContext, options)
    )
    val openGallery = LaunchImagePickerAction(pickerLauncher)
    val cameraController = LocalCameraController.current
    // Coroutines launched here are cancelled when CropScreen leaves the composition.
    val scope = rememberCoroutineScope()
    CollectEffects(
        cameraMviHost,
        cameraController,
        remember(onTextResult, onReset, onBack, onExit, onContactSupport, openGallery, onDismiss, onShowPicture, onTakePicture) {
            // The host posts the photo picker's sources too: the main picture alone goes to the
            // editor, the merged one needs the selfie taken first.
            val onCameraEffect: suspend (Any) -> Unit = { posted ->
                when (posted) {
                    PhotoPickerAction.Source.SELECT_MAIN_PICTURE -> onShowPicture()
                    PhotoPickerAction.Source.SELECT_MERGED_MAIN_AND_SELFIE_PICTURE -> onTakePicture()
                    JournalTakePictureEffect.Command.SHOW_PHOTO_LIBRARY -> openGallery()
                    JournalTakePictureEffect.Command.DISMISS -> onBack()
                    // The activity asks for the permission, or opens the app settings once it
                    // can no longer be asked for.
                    JournalTakePictureEffect.Command.OPEN_SETTINGS,
                    JournalTakePictureEffect.Command.REQUEST_CAMERA_ACCESS -> onExit()
                    JournalSideEffect.SupportReason.CONTACT_SUPPORT -> onContactSupport()
                    is JournalTakePictureEffect.EditorEffect ->
                        scope.launch { showAfterDelay(posted.pictureUrl(), onTextResult, onReset) }
                    else -> Unit
                }
            }
            onCameraEffect
        }
    )

}

/**
 * Passes the text at once, waits 500 ms, then calls onDone. Because delay is cancellable, a
 * cancelled scope skips onDone. In CropScreen this means onTextResult runs first and resetPictures
 * runs half a second later.
 */
suspend fun showAfterDelay(text: String?, onText: (String?) -> Unit, onDone: () -> Unit) {
    onText(text)
    delay(500)
    onDone()
}

/**
 * Forwards each tutorial effect to onOpenScreen through TutorialScreenCollector. The handler is
 * rebuilt only when that callback changes.
 */
@Composable
fun ObserveTutorial(tutorialMviHost: CongratsPresenter, onOpenScreen: (Screen) -> Unit) {
    CollectEffects(
        tutorialMviHost,
        onEffect = remember(onOpenScreen) { TutorialScreenCollector(onOpenScreen) }
    )
}
