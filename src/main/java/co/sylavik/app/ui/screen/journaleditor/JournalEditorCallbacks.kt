/*
 * Carries out the camera screen's requests on the editor activity: asking for the camera
 * permission or opening app settings, opening a scripted screen, returning a saved entry,
 * contacting support, closing, and merging photos, whose result goes back to the editor presenter.
 */
package co.sylavik.app.ui.screen.journaleditor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity
import co.sylavik.shared.ruleengine.data.congrat.Screen
import coroutines.launchTask as runAsTask
import journal.CameraScreenCallbacks

class JournalEditorCallbacks(
    private val activity: JournalEditorActivity,
) : CameraScreenCallbacks {
    override fun onCameraPermissionClicked() {
        val state = activity.cameraMviHost.container.state

        // The request code has to match the one checked in onRequestPermissionsResult, or the
        // grant is reported as DENIED.
        if (!state.shouldShowCameraAccessDenied()) {
            activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 76302)
        } else {
            // The permission can no longer be requested, so the app settings are opened instead
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "co.thefab.shape", null)
            )
            // The settings screen opens as a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    override fun onOpenScreen(screen: Screen) {
        activity.apply {
            startActivity(
                ScreenFromScriptActivity.IntentBuilder.createIntent(activity, screen)
            )
        }
    }

    override fun onEntrySaved(entryId: String) {
        // The caller receives the saved entry's id under ENTRY_ID_EXTRA together with RESULT_OK.
        val intent = Intent()
        intent.putExtra("ENTRY_ID_EXTRA", entryId)
        activity.run {
            // The result is set before finish so that it is delivered with the finish.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onContactSupport() {
        activity.apply { supportNavigator.openSupport(activity, false) }
    }

    override fun onClose() {
        activity.finish()
    }

    override fun onMergePhotos(entryId: String?, photoId: String?) {
        activity.run {
            val merger = journalPhotosMerger
            val context = applicationContext
            // The merge runs as a task with the application context, and the continuation hands
            // the task's result to the editor presenter.
            runAsTask { merger.merge(entryId, photoId, context) }
                .continueWith { task -> editorMviHost.onPhotosMerged(task.result) }
        }
    }
}
