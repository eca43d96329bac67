package app.trackselection;

/**
 * Chooses a media track (SortKeyComparator kinds 14 and 15 order the candidate tracks by quality
 * and by preference).
 */
public final class TrackSelector {

    /** A candidate track: its bitrate (quality) and how well it matches the user's preferences. */
    public static final class TrackInfo {
        public final int bitrate;
        public final int preferenceScore;

        public TrackInfo(int bitrate, int preferenceScore) {
            this.bitrate = bitrate;
            this.preferenceScore = preferenceScore;
        }

        public static int compareByQuality(TrackInfo first, TrackInfo second) {
            return Integer.compare(first.bitrate, second.bitrate);
        }

        /** Preference first; equal preferences are ordered by quality. */
        public static int compareByPreference(TrackInfo first, TrackInfo second) {
            int byPreference = Integer.compare(first.preferenceScore, second.preferenceScore);
            return byPreference != 0 ? byPreference : compareByQuality(first, second);
        }
    }
}
