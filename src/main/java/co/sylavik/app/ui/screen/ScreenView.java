package co.sylavik.app.ui.screen;

/**
 * A screen's view that can show its data again (ScreenController refreshes it when a load ends).
 */
public interface ScreenView {
    void refresh();
}
