package goals;

/**
 * Maps goals for the goal service (app.factories.ServiceFactory2, case 15); no line of the program
 * calls a member of it yet.
 */
public class GoalMapper {
}
