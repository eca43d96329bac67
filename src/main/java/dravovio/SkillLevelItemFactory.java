package dravovio;

/**
 * A type that app.injection.ActivityComponentImpl (skillLevelItemFactoryProvider) binds; no line of the program calls a member of it yet.
 */
public class SkillLevelItemFactory {
}

