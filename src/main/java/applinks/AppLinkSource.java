package applinks;

/**
 * What app.dailycheck.DeepLinkRouter is made with (app.factories.AppServiceFactory, case 10); no
 * line of the program calls a member of it yet.
 */
public final class AppLinkSource {
    public final AppLinkContext appLinkContext;

    public AppLinkSource(AppLinkContext appLinkContext) {
        this.appLinkContext = appLinkContext;
    }
}
