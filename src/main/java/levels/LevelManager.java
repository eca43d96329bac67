package levels;

/**
 * A type that app.injection.ActivityComponentImpl (levelManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class LevelManager {
}

