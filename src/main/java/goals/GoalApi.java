package goals;

/**
 * The goals API the goal service is made with (app.factories.ServiceFactory2, case 15); no line of
 * the program calls a member of it yet.
 */
public class GoalApi {
}
