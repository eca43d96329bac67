package dravovio;

/**
 * Told when the user's current skill track changes.
 */
public interface CurrentDravoVioObserver {
    void onCurrentDravoVioChanged();
}
