/*
 * Holds the tab configuration, tab content repository, analytics tracker and user manager that its
 * factory passes in. The shown code only stores them in final fields and reads none of them.
 */
package mainscreen;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class MainScreenPresenter {
    public final tabs.TabConfigProvider tabConfigProvider;
    public final tabsdata.TabContentRepository tabContentRepository;
    public final app.analytics.AnalyticsTracker eventTracker;
    public final users.UserManager userManager;

    /**
     * Each argument is stored as given, with no null check.
     */
    public MainScreenPresenter(tabs.TabConfigProvider tabConfigProvider, tabsdata.TabContentRepository tabContentRepository, app.analytics.AnalyticsTracker eventTracker, users.UserManager userManager) {
        this.tabConfigProvider = tabConfigProvider;
        this.tabContentRepository = tabContentRepository;
        this.eventTracker = eventTracker;
        this.userManager = userManager;
    }
}
