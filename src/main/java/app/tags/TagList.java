package app.tags;

import app.habit2.HabitAssetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon and colour pairs a new to-do habit picks its look from.
 */
public final class TagList {
    private final List<HabitAssetBase> tags;

    public TagList(List<? extends HabitAssetBase> tags) {
        this.tags = new ArrayList<>(tags);
    }

    public List<HabitAssetBase> getTags() {
        return tags;
    }
}
