/*
 * Hosts the journal entry editor. It reads a JournalEditorAction from its launch intent, gets the
 * editor, camera and tutorial presenters injected through its ActivityComponent, and then either
 * starts a new entry or loads an existing one. The camera permission is checked on create and on
 * every resume. A granted permission is reported to the camera presenter and builds one
 * LifecycleCameraController, which is kept in cameraState. The Compose content reads that state
 * through LocalCameraController, so it recomposes once the controller is set.
 */
package co.sylavik.app.ui.screen.journaleditor

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import androidx.activity.compose.setContent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import journal.camera.model.LocalCameraController
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.feedback.SupportNavigator
import app.time.Clock
import app.journal2.JournalEditorPresenter
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import javax.inject.Inject
import journal.JournalTutorial
import app.journal3.PermissionState
import app.journal3.JournalTakePictureHost
import photos.JournalPhotosMerger
import tutorialmodel.TutorialScreen
import app.today.CongratsPresenter
import actions.ActionRouter
import app.dispatch5.CallbackDispatcher

class JournalEditorActivity : BaseActivity(), ActivityComponentProvider {

    /**
     * Set by setupActivityComponent, which also fills the injected fields, so it must run before
     * any of those fields are read.
     */
    lateinit var component: ActivityComponent

    /**
     * Compose state: it stays null until the permission is granted, and setting it recomposes the
     * content.
     */
    val cameraState = mutableStateOf<CameraController?>(null)

    @Inject
    lateinit var tutorialMviHost: CongratsPresenter

    @Inject
    lateinit var editorMviHost: JournalEditorPresenter

    @Inject
    lateinit var cameraMviHost: JournalTakePictureHost

    /** The editor's view model: the presenter that holds the entry being written. */
    fun getViewModel(): JournalEditorPresenter = editorMviHost

    @Inject
    lateinit var supportNavigator: SupportNavigator

    @Inject
    lateinit var dateTimeFactory: Clock

    @Inject
    lateinit var journalPhotosMerger: JournalPhotosMerger

    /**
     * Read lazily from the launch intent. The first access throws IllegalStateException if the
     * extra is absent.
     */
    val initParams by lazy {
        (intent.getSerializableExtra("JOURNAL_EDITOR_INIT_PARAMS_KEY") as JournalEditorAction?)
            ?: throw IllegalStateException("init params should be provided")
    }

    override fun getScreenName(): String = "JournalEditorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the dispatches, so the camera presenter already knows the permission state,
        // AUTHORIZED or NOT_AUTHORIZED, when the entry starts.
        checkCameraPermission(true)
        when (val params = initParams) {
            is JournalEditorAction.CreateNewEntry -> {
                val cameraHost = cameraMviHost
                // The camera host follows its store's states (ActionRouter's action).
                cameraHost.dispatchAction(ActionRouter(0, cameraHost, false))
                val editorHost = editorMviHost
                val entryType = params.entryType
                // The chosen day gets the current local time of day. With no date, null is passed
                // on.
                val date = params.date?.toDateTime(dateTimeFactory.now().toLocalTime(), null)
                // The config's load builds the new entry's state (dispatch5.CallbackDispatcher's action).
                editorHost.dispatchAction(CallbackDispatcher(0, editorHost, entryType, date))
            }

            is JournalEditorAction.EditEntry -> {
                val editorHost = editorMviHost
                val entryId = params.entryId
                // The entry's id goes into the state, then its config and the entry are loaded.
                editorHost.dispatchAction { editorHost.loadConfig(it, entryId) }
            }
        }

        setContent {
            CompositionLocalProvider(LocalCameraController provides cameraState.value) {
                JournalEditorContent(this@JournalEditorActivity)
            }
        }
    }

    /**
     * The null check keeps repeated calls, such as one on each resume, from building a second
     * controller.
     */
    fun setupCamera() {
        if (cameraState.value == null) {
            val cameraController = LifecycleCameraController(this)
            // Captured images target 1280 by 1280.
            cameraController.imageCaptureTargetSize = CameraController.OutputSize(Size(1280, 1280))
            // Binding to this activity's lifecycle waits for the controller's initialization to
            // finish, and then runs on the main thread.
            cameraController.initializationFuture.addListener(
                { cameraController.bindToLifecycle(this) },
                ContextCompat.getMainExecutor(this)
            )

            cameraState.value = cameraController
        }
    }

    fun checkCameraPermission(report: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraMviHost.onCameraState(PermissionState.AUTHORIZED)
            setupCamera()
        } else if (report) {
            cameraMviHost.onCameraState(PermissionState.NOT_AUTHORIZED)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("JOURNAL_EDITOR_INIT_PARAMS_RELOAD_TUTORIALS", false)) {
            val stage = editorMviHost.container.state.stage
            val fromCheckin = initParams is JournalEditorAction.CreateNewEntry
            // Steps 0 and 1 of the tutorial show the take-picture screen and steps 2 and 3 show
            // the details screen. Any other step shows nothing.
            when (JournalTutorial.stepFor(stage, fromCheckin).ordinal) {
                0, 1 -> tutorialMviHost.navigator.showStepIfPossible(TutorialScreen.JOURNAL_TAKE_PICTURE, tutorialMviHost)

                2, 3 -> tutorialMviHost.navigator.showStepIfPossible(TutorialScreen.JOURNAL_DETAILS, tutorialMviHost)
                else -> Unit
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 76302 is the request code of the camera permission request
        if (requestCode == 76302 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraMviHost.onCameraState(PermissionState.AUTHORIZED)
            setupCamera()
        } else {
            // Any other outcome is reported as DENIED, including an empty result or a different
            // request code.
            cameraMviHost.onCameraState(PermissionState.DENIED)
        }

    }

    override fun onResume() {
        super.onResume()
        // Picks up a permission granted in system settings while the activity was paused.
        checkCameraPermission(false)
    }

    override fun provideComponent(): Any {
        // A new component is built and injected on every call.
        setupActivityComponent()
        return component
    }

    override fun setupActivityComponent() {
        component = ActivityComponentFactory.create(this).apply {
            injectJournalEditorActivity(this@JournalEditorActivity)
        }
    }
}
