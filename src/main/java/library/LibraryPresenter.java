package library;

import account.PremiumManager;
import app.repository.AppComponent;
import app.storage2.FileDownloader;
import content.ContentSync;

/**
 * Built by app.factories.ServiceFactory2 (case 26) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class LibraryPresenter {
    public final ContentSync contentSync;
    public final AppComponent appComponent;
    public final FileDownloader fileDownloader;
    public final PremiumManager premiumManager;

    public LibraryPresenter(ContentSync contentSync, AppComponent appComponent, FileDownloader fileDownloader, PremiumManager premiumManager) {
        this.contentSync = contentSync;
        this.appComponent = appComponent;
        this.fileDownloader = fileDownloader;
        this.premiumManager = premiumManager;
    }
}
