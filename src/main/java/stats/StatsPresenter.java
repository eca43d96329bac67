package stats;

import presenter.BasePresenter;
import presenter.ScreenNamed;
import session.SessionManager;
import session.SessionStorage;
import users.UserManager;

/**
 * A type that app.injection.ActivityComponentImpl (statsPresenterProvider) binds and
 * app.factories.ServiceFactory2 (case 10) builds. The stats load
 * (app.sections.model.ProfileTask 16) stores its two data sets here before it updates the view.
 */
public class StatsPresenter extends BasePresenter<ScreenNamed> {
    public final SessionManager sessionManager;
    public final SessionStorage sessionStorage;
    public final StatsRepository statsRepository;
    public final UserManager userManager;
    public Object primaryData;
    public Object secondaryData;

    public StatsPresenter(SessionManager sessionManager, SessionStorage sessionStorage,
                          StatsRepository statsRepository, UserManager userManager) {
        this.sessionManager = sessionManager;
        this.sessionStorage = sessionStorage;
        this.statsRepository = statsRepository;
        this.userManager = userManager;
    }

    /**
     * What a stats load yields: the primary and the secondary data set.
     */
    public static final class Result {
        public final Object primary;
        public final Object secondary;

        public Result(Object primary, Object secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
