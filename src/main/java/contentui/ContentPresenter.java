package contentui;

import app.repository.AppComponent;
import appconfig.ResourceProvider;
import content.ContentIndex;
import images.ImageLoader;

/**
 * Built by app.factories.ServiceFactory2 (case 23) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class ContentPresenter {
    public final AppComponent appComponent;
    public final ContentIndex contentIndex;
    public final ResourceProvider resourceProvider;
    public final ImageLoader imageLoader;

    public ContentPresenter(AppComponent appComponent, ContentIndex contentIndex, ResourceProvider resourceProvider, ImageLoader imageLoader) {
        this.appComponent = appComponent;
        this.contentIndex = contentIndex;
        this.resourceProvider = resourceProvider;
        this.imageLoader = imageLoader;
    }
}
