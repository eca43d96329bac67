package congrat.layerscene;

/**
 * Told how a scene's enter or exit transition goes. Each scene takes the events it needs; the
 * others do nothing.
 */
public interface SceneTransitionListener {

    default void onTransitionStart() {
    }

    default void onTransitionEnd() {
    }

    default void onTransitionCancel() {
    }

    /** The end of a scene's own animation (EnterSceneAnimation): the transition has ended. */
    default void onEnd() {
        onTransitionEnd();
    }

    /** The cancel of a scene's own animation: the transition was cancelled. */
    default void onCancelled() {
        onTransitionCancel();
    }
}
