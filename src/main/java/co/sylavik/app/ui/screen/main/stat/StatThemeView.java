package co.sylavik.app.ui.screen.main.stat;

/**
 * The stats screen's toolbar themes (StatActivity implements them: black on white, or white on a transparent bar).
 */
public interface StatThemeView {
    void showBlackTheme();

    void showTransparentTheme();
}
