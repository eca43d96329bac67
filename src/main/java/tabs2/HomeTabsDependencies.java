/*
 * Holds the user and challenge repositories, the tab mapper, a string preference and the secondary
 * tab resolver that home tab code takes together, along with a default home tab order.
 */
package tabs2;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

import java.util.Arrays;
import java.util.List;

import app.repository.ChallengeRepository;
import app.storage.StringPreference;
import app.repository.UserRepository;

public final class HomeTabsDependencies {

    /**
     * The default order is HOME, COACHING, JOURNEY; Arrays.asList gives a fixed-size list, so
     * elements can be replaced but none added or removed.
     */
    public static final List<Tab> DEFAULT_HOME_TABS = Arrays.asList(Tab.HOME, Tab.COACHING, Tab.JOURNEY);

    public final UserRepository userRepository;

    public final ChallengeRepository tabsRouter;

    public final TabsMapper tabsSpec;

    public final StringPreference tabsStore;

    public final SecondaryTabsResolver secondaryTabsResolver;

    /**
     * Parameter order differs from field order; tabsStore comes second here, so callers must
     * follow this signature and not the field layout.
     */
    public HomeTabsDependencies(UserRepository userRepository,
                                StringPreference tabsStore,
                                ChallengeRepository tabsRouter,
                                TabsMapper tabsSpec,
                                SecondaryTabsResolver secondaryTabsResolver) {
        this.userRepository = userRepository;
        this.tabsStore = tabsStore;
        this.tabsRouter = tabsRouter;
        this.tabsSpec = tabsSpec;
        this.secondaryTabsResolver = secondaryTabsResolver;
    }
}
