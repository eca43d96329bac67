package training;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.Training;

/**
 * One training card of the play screen's list: what it shows (title, subtitle, image, colour,
 * duration in millis) and whether it is completed and available.
 */
public final class TrainingItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String color;
    public final long duration;
    public final boolean durationHidden;
    public final boolean completed;
    public final boolean available;

    public TrainingItem(String id, String title, String subtitle, String imageUrl, String color,
                        long duration, boolean durationHidden, boolean completed, boolean available) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.color = color;
        this.duration = duration;
        this.durationHidden = durationHidden;
        this.completed = completed;
        this.available = available;
    }

    /** A coaching series has no single duration, so none is shown. */
    public static TrainingItem create(GarviDex garviDex, boolean available) {
        return new TrainingItem(garviDex.getUid(), garviDex.getTitle(), garviDex.get(GarviDex.subtitleColumn),
                garviDex.getImageUrl(), garviDex.getColor(), 0L, true, false, available);
    }

    /**
     * A single training: its steps' total duration, available once fully downloaded; the duration
     * is hidden when it has no media files (app.remoteconfig.SwitchFunction 4).
     */
    public static TrainingItem create(Training training, long duration, boolean available, boolean durationHidden) {
        return new TrainingItem(training.getUid(), training.getName(), training.get(Training.subtitle),
                training.getImage(), training.get(Training.color), duration, durationHidden, false, available);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getColor() {
        return color;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isDurationHidden() {
        return durationHidden;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return "TrainingItem{id=" + id + ", title=" + title + "}";
    }
}
