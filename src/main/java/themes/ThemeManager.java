package themes;

/**
 * A type that app.injection.ActivityComponentImpl (themeManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class ThemeManager {
}

