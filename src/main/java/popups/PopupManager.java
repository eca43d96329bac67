package popups;

/**
 * A type that app.injection.ActivityComponentImpl (popupManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class PopupManager {
}

