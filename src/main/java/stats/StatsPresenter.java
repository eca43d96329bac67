package stats;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A type that app.injection.ActivityComponentImpl (statsPresenterProvider) binds. The stats load
 * (app.sections.model.ProfileTask 16) stores its two data sets here before it updates the view.
 */
public class StatsPresenter extends BasePresenter<ScreenNamed> {
    public Object primaryData;
    public Object secondaryData;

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
