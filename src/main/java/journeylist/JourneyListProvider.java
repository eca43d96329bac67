/*
 * Groups the app component, journey mapper, content downloader and a feature config value in
 * public final fields set once by the constructor; no method here acts on them.
 */
package journeylist;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class JourneyListProvider {
    public final app.repository.AppComponent appComponent;
    public final journeyapi.JourneyMapper journeyMapper;
    public final content.ContentDownloader contentDownloader;
    public final co.sylavik.shared.config.Feature feature;

    /**
     * Keeps each argument unchanged and unchecked.
     */
    public JourneyListProvider(app.repository.AppComponent appComponent, journeyapi.JourneyMapper journeyMapper, content.ContentDownloader contentDownloader, co.sylavik.shared.config.Feature feature) {
        this.appComponent = appComponent;
        this.journeyMapper = journeyMapper;
        this.contentDownloader = contentDownloader;
        this.feature = feature;
    }
}
