/*
 * Loads one coaching-series entry by id and fills Capture sinks supplied by the caller with what
 * the screen needs. It first passes any SERIES config found by timeFrames to a CallbackConsumer
 * for the presenter. It then looks the entry up through the criterion DAO and, if found, reads
 * color, image URL and title from its parent GarviDex. When auto-play is requested and the DAO
 * does not report the entry at max position, it also builds the auto-play prompt texts. Finally it
 * records whether the entry is downloaded and returns the entry.
 */
package app.coaching.presenter;

import app.camera.impl.Strings;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.DailyCoachingType;

import app.coaching.strings.StringProvider;

import app.dispatch4.CallbackConsumer;

import app.repository.AppComponent;
import app.repository.CriterionDao;

import app.task.Capture;

import app.video.content.AutoPlayNextConfig;

import java.util.concurrent.Callable;

public final class GarviDexLoader implements Callable {
    public final Capture autoPlaySink;
    public final boolean autoPlay;
    public final Capture entrySink;
    public final Capture imageSink;
    public final DailyCoachingPresenter presenter;
    public final Capture subtitleSink;
    public final String seriesId;
    public final Capture titleSink;

    /**
     * Sinks are stored under names other than their parameters: seriesSink gets the series color,
     * entrySink the image URL, audioSink the title, imageSink the auto-play config and
     * persistentObjectSink the downloaded flag.
     */
    public GarviDexLoader(DailyCoachingPresenter presenter, String seriesId, Capture seriesSink,
                                Capture entrySink, Capture audioSink, boolean autoPlay, Capture imageSink,
                                Capture persistentObjectSink) {
        this.presenter = presenter;
        this.seriesId = seriesId;
        this.titleSink = seriesSink;
        this.subtitleSink = entrySink;
        this.imageSink = audioSink;
        this.autoPlay = autoPlay;
        this.autoPlaySink = imageSink;
        this.entrySink = persistentObjectSink;
    }

    @Override
    public final Object call() {

        presenter.timeFrames
                .findConfig(DailyCoachingType.SERIES)
                .ifPresent(new CallbackConsumer(presenter, 10));

        AppComponent dataStore = this.presenter.repository;

        CriterionDao repositoryBuyProduct = dataStore.getCriterionDao();
        String str = this.seriesId;
        GarviDexEntry find = repositoryBuyProduct.find(str);

        if (find != null) {
            GarviDex find2 = dataStore.getGarviDexDao().find(find.getGarviDexId());
            // A missing parent series only skips the three display values; the entry is still
            // returned and the later sinks are still filled.
            if (find2 != null) {
                String color = find2.getColor();
                this.titleSink.setValue(color);
                String imageUrl = find2.getImageUrl();
                this.subtitleSink.setValue(imageUrl);
                String title = find2.getTitle();
                this.imageSink.setValue(title);
            }

            if (this.autoPlay && !dataStore.getCriterionDao().isAtMaxPosition(find)) {
                StringProvider timelineSync = this.presenter.dravoVioProvider;
                AutoPlayNextConfig autoPlayNextConfig = new AutoPlayNextConfig(timelineSync.getString("coaching_video_auto_play_positive_cta"), timelineSync.getString("cancel"), timelineSync.getString("coaching_video_auto_play_title"));
                this.autoPlaySink.setValue(autoPlayNextConfig);
            }

            // Whether the entry's files are on the device (MediaUploadTask streams the audio otherwise).
            Boolean eligible = this.presenter.downloader.isDownloaded(find);
            this.entrySink.setValue(eligible);


            return find;
        }

        // An unknown id fails the call rather than returning null, e.g. seriesId "abc" gives "No
        // garviDexEntry with id=abc".
        throw new IllegalArgumentException(Strings.concat("No garviDexEntry with id=", str));
    }
}
