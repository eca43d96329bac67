package dravovio;

/**
 * A type that app.injection.ActivityComponentImpl (skillLevelRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class SkillLevelRepository {
}

