/*
 * Callbacks a VideoSceneFragment sends to its host: attached, enter animation finished with the
 * scene, and video finished.
 */
package congrat.layerscene

import co.sylavik.shared.ruleengine.data.congrat.VideoScene

interface VideoSceneListener {
    /**
     * Called from [VideoSceneFragment] onActivityCreated phase
     */
    fun onVideoSceneAttached()
    fun onVideoSceneChanged(videoScene: VideoScene, isLastScene: Boolean)

    fun onSceneDismissed()
}
