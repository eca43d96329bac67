package theme;

import app.theme.DlsColors;
import app.theme.DlsTheme;
import app.theme.Typography;

/** The app's colour themes; AppConstants names the default. */
public enum AppTheme {
    Purple;

    /** The design palette the composables draw with (DlsTheme's, set by DlsTheme.initialize). */
    public static DlsColors colors() {
        return DlsTheme.INSTANCE.getColors();
    }

    /** The design text styles (DlsTheme's, set by DlsTheme.initialize). */
    public static Typography typography() {
        return DlsTheme.INSTANCE.getTypography();
    }
}
