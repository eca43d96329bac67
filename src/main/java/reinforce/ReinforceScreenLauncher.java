package reinforce;

/**
 * A type that app.injection.ActivityComponentImpl (reinforceScreenLauncherProvider) binds; no line of the program calls a member of it yet.
 */
public class ReinforceScreenLauncher {
}

