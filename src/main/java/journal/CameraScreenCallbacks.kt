package journal

import co.sylavik.shared.ruleengine.data.congrat.Screen

/**
 * What the journal editor's camera and entry screens ask their activity to do.
 */
interface CameraScreenCallbacks {
    fun onCameraPermissionClicked()

    fun onOpenScreen(screen: Screen)

    fun onEntrySaved(entryId: String)

    fun onContactSupport()

    fun onClose()

    fun onMergePhotos(entryId: String?, photoId: String?)
}
