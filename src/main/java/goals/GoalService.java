package goals;

import users.UserManager;

/**
 * Built by app.factories.ServiceFactory2 (case 15) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class GoalService {
    public final GoalStorage goalStorage;
    public final UserManager userManager;
    public final GoalApi goalApi;
    public final GoalMapper goalMapper;

    public GoalService(GoalStorage goalStorage, UserManager userManager, GoalApi goalApi, GoalMapper goalMapper) {
        this.goalStorage = goalStorage;
        this.userManager = userManager;
        this.goalApi = goalApi;
        this.goalMapper = goalMapper;
    }
}
