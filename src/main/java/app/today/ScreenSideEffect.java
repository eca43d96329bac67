package app.today;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

/**
 * Side effect of an MVI presenter: show this congrat screen.
 */
public final class ScreenSideEffect {
    public final Screen screen;

    public ScreenSideEffect(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
