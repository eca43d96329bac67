package skillgoals;

/**
 * The stored skill goals the skill goal presenter is made with (app.factories.ServiceFactory2,
 * case 7); no line of the program calls a member of it yet.
 */
public class SkillGoalStorage {
}
