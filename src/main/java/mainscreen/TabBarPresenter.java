/*
 * Holds the tab content repository, tab configuration, resource provider and user manager for the
 * tab bar. The shown code only stores them in final fields and reads none of them.
 */
package mainscreen;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class TabBarPresenter {
    public final tabsdata.TabContentRepository tabContentRepository;
    public final tabs.TabConfigProvider tabConfigProvider;
    public final appconfig.ResourceProvider resourceProvider;
    public final users.UserManager userManager;

    /**
     * Each argument is stored as given, with no null check.
     */
    public TabBarPresenter(tabsdata.TabContentRepository tabContentRepository, tabs.TabConfigProvider tabConfigProvider, appconfig.ResourceProvider resourceProvider, users.UserManager userManager) {
        this.tabContentRepository = tabContentRepository;
        this.tabConfigProvider = tabConfigProvider;
        this.resourceProvider = resourceProvider;
        this.userManager = userManager;
    }
}
