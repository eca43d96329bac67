package permissions;

/**
 * A type that app.injection.ActivityComponentImpl (permissionsHelperProvider) binds; no line of the program calls a member of it yet.
 */
public class PermissionsHelper {
}

