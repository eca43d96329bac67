package theme;

/** The app's colour themes; AppConstants names the default. */
public enum AppTheme {
    Purple
}
