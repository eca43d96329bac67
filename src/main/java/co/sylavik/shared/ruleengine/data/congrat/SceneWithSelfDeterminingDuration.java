package co.sylavik.shared.ruleengine.data.congrat;

/**
 * A scene whose showing time comes from its own content (an animation, a video, a count-up)
 * rather than from a duration set by the script: the presenter does not advance it on a timer.
 */
public abstract class SceneWithSelfDeterminingDuration extends Scene {
}
