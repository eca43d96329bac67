package screens;

import co.sylavik.app.ui.screen.ScreenView;

/**
 * Controls one screen: holds its view, null while none is attached.
 */
public class ScreenController {
    public ScreenView view;
}
