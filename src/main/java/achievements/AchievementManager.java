package achievements;

/**
 * A type that app.injection.ActivityComponentImpl (achievementManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class AchievementManager {
}

