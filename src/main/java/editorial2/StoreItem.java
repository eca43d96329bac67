package editorial2;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A stored item of the editorial stacked buttons: its id, when it was generated, its title and
 * the images stacked on the button.
 */
public abstract class StoreItem {

    public abstract String getUid();

    public abstract DateTime getGeneratedAt();

    public abstract String getTitle();

    public abstract List<String> getStackedImages();

    public final String getId() {
        return getUid();
    }

    /** Base of the builders that make the items. */
    public abstract static class StoreItemBuilder {
    }
}
