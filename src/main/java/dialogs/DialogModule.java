package dialogs;

/**
 * A type that app.injection.ActivityComponentImpl (dialogModule) binds; no line of the program calls a member of it yet.
 */
public class DialogModule {
}

