package badges;

/**
 * A type that app.injection.ActivityComponentImpl (badgeManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class BadgeManager {
}

