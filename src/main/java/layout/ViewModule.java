package layout;

/**
 * A type that app.injection.ActivityComponentImpl (primaryViewModule, secondaryViewModule) binds; no line of the program calls a member of it yet.
 */
public class ViewModule {
}

