// Stand-in for ExoPlayer's DefaultTrackSelector under the app's (renamed) name: the selector's
// parameters (viewport size and whether its orientation may change), FORMAT_ORDER (format values
// ordered with -1, "not known", first) and the per-track infos a TrackInfo.Factory builds for a group.
package selection;

import com.google.common.collect.h2_2;
import com.google.common.collect.j0_2;

import media.FormatGroup;

public class TrackChooser {

    public static final h2_2<Integer> FORMAT_ORDER = new h2_2<Integer>() {
        @Override
        public int compare(Integer first, Integer second) {
            if (first == -1) {
                return second == -1 ? 0 : -1;
            }
            return second == -1 ? 1 : first - second;
        }
    };

    /** The selector's constraints as the track infos read them. */
    public static class Parameters {
        public final int viewportWidth;
        public final int viewportHeight;
        public final boolean viewportOrientationMayChange;

        public Parameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
        }
    }

    /** One track of a group as a candidate for a renderer. */
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final FormatGroup trackGroup;
        public final int trackIndex;

        protected TrackInfo(int rendererIndex, FormatGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Builds the infos of every track of a group for one renderer. */
        public interface Factory {
            j0_2 create(int rendererIndex, FormatGroup trackGroup, int[] formatSupports);
        }
    }

    /** A text track, with the language asked for. */
    public static class TextTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, FormatGroup trackGroup, int trackIndex, Parameters parameters,
                int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }

    /** A video track, with whether it fits the viewport's area limit. */
    public static class VideoTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int formatSupport;
        public final int mixedMimeTypeAdaptationSupports;
        public final boolean isWithinMaxConstraints;

        public VideoTrackInfo(int rendererIndex, FormatGroup trackGroup, int trackIndex, Parameters parameters,
                int formatSupport, int mixedMimeTypeAdaptationSupports, boolean isWithinMaxConstraints) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeAdaptationSupports = mixedMimeTypeAdaptationSupports;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
