/*
 * View contract for the main screen's toolbar and bottom bar.
 */
package app.dispatch4;

import androidx.appcompat.widget.Toolbar;

public interface MainScreenView {
    void hideBottomBar();

    Toolbar getToolbar();

    void showBottomBar();
}
