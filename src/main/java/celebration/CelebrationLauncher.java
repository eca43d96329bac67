package celebration;

/**
 * A type that app.injection.ActivityComponentImpl (celebrationLauncherProvider) binds; no line of the program calls a member of it yet.
 */
public class CelebrationLauncher {
}

