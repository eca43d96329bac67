package coaching;

import co.sylavik.shared.data.enums.MediaType;

/**
 * One entry row of a coaching series screen. Status: 1 not downloaded, 2 downloaded, 3 completed.
 * The trailer day is set on entries shown as a trailer; the duration is in minutes.
 */
public final class SeriesEntryItem implements SeriesItem {
    public final String uid;
    public final String subtitle;
    public final int durationMinutes;
    public final int status;
    public final Integer trailerDay;
    public final MediaType mediaType;
    public final String imageAsset;

    public SeriesEntryItem(String uid, String subtitle, int durationMinutes, int status, Integer trailerDay,
                           MediaType mediaType, String imageAsset) {
        this.uid = uid;
        this.subtitle = subtitle;
        this.durationMinutes = durationMinutes;
        this.status = status;
        this.trailerDay = trailerDay;
        this.mediaType = mediaType;
        this.imageAsset = imageAsset;
    }

    public static SeriesEntryItem create(String uid, String subtitle, int durationMinutes, int status,
                                         Integer trailerDay, MediaType mediaType, String imageAsset) {
        return new SeriesEntryItem(uid, subtitle, durationMinutes, status, trailerDay, mediaType, imageAsset);
    }

    public String getUid() {
        return uid;
    }

    public Integer getTrailerDay() {
        return trailerDay;
    }

    /** No lock: SeriesItemFactory builds the row from an entry, which holds none. */
    @Override
    public Object getLock() {
        return null;
    }

    @Override
    public int getState() {
        return status;
    }
}
