package congrat.layerscene

/** The transition listener that tells a scene's listener when the transition ends, under the video scene's name. */
internal typealias SceneTransitionEndListener = TransitionListenerAdapter
