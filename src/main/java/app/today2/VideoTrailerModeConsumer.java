/*
 * Copies the video trailer mode of a today sections config into a Capture, where later steps read
 * it.
 */
package app.today2;

import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;

import app.task.Capture;

import java.util.function.Consumer;

public final class VideoTrailerModeConsumer implements Consumer<TodaySectionsConfigJson> {

    public final Capture videoTrailerMode;
    public final int kind;

    public VideoTrailerModeConsumer(Capture capture, int kind) {
        this.kind = kind;
        this.videoTrailerMode = capture;
    }

    /**
     * @param todaySectionsConfigJson The todaySectionsConfigJson to process
     */
    @Override
    public final void accept(TodaySectionsConfigJson todaySectionsConfigJson) {
        // Kind 0 and every other kind do the same; each accept overwrites the capture, so the last
        // config wins, and until one arrives a capture built as in TodayLoadTask holds the default
        // mode.
        switch (kind) {
            default: {
                VideoTrailerMode mode = todaySectionsConfigJson.getVideoTrailerMode();
                videoTrailerMode.setValue(mode);
                break;
            }
            case 0: {
                VideoTrailerMode mode = todaySectionsConfigJson.getVideoTrailerMode();
                videoTrailerMode.setValue(mode);
            }
        }
    }
}
