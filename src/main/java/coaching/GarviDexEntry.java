package coaching;

import co.sylavik.shared.data.enums.MediaType;

/**
 * One entry of a coaching series as its list shows it: id, subtitle, duration, download status
 * and progress, media type and image. GarviDexEntryModel holds the values.
 */
public abstract class GarviDexEntry {
    public abstract String getId();

    public abstract String getSubtitle();

    public abstract long getDuration();

    public abstract int getDownloadStatus();

    public abstract Integer getDownloadProgress();

    public abstract MediaType getType();

    public abstract String getImage();
}
