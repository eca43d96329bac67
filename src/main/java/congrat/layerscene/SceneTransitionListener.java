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
}
