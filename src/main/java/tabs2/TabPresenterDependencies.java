/*
 * Holds the editorial config provider, badge store, analytics tracker and user storage for tab
 * presenting. It also creates one FetchCallback that is given this holder.
 */
package tabs2;

import app.analytics.AnalyticsTracker;
import app.editorial.EditorialConfigProvider;
import app.storage.UserStorage;
import app.tabs.FetchCallback;
import app.tabsconfig.TabBadgeStore;

public final class TabPresenterDependencies {

    public final EditorialConfigProvider tabsSpec;
    public final UserStorage tabsSession;
    public final TabBadgeStore tabsConfig;
    public final AnalyticsTracker userRepository;

    /**
     * Assigned last in the constructor, after every other field, so the FetchCallback receives
     * this object with all fields already set. Moving this line earlier would hand over a partly
     * filled object.
     */
    public final FetchCallback tabsListener;

    public TabPresenterDependencies(EditorialConfigProvider tabsSpec,
                                    TabBadgeStore tabsConfig,
                                    AnalyticsTracker userRepository,
                                    UserStorage tabsSession) {
        this.tabsSpec = tabsSpec;
        this.tabsSession = tabsSession;
        this.tabsConfig = tabsConfig;
        this.userRepository = userRepository;
        this.tabsListener = new FetchCallback(this, 1);
    }
}
