package permissions;

/**
 * A type that app.injection.ActivityComponentImpl (permissionDialogProviderProvider) binds; no line of the program calls a member of it yet.
 */
public class PermissionDialogProvider {
}

