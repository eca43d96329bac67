package app.storage;

/**
 * A type that app.factories.TripleSwitchProvider uses; no line of the program calls a member of it yet.
 */
public class SkillLevelStorage {
}
