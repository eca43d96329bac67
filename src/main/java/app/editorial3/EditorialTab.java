/*
 * Describes one editorial tab: its card stacks, label, description, image, id, headless flag and
 * tracking key. Headless tabs may contain only STACKED_CARD_BUTTONS stacks, which the constructor
 * checks. equals and hashCode cover all seven fields.
 */
package app.editorial3;

import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;

import validation.Checks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EditorialTab {

    /**
     * Holds the card stacks shown inside this tab, not other tabs.
     */
    public final List<EditorialCardStack> tabs;

    public final String label;

    public final String description;

    public final String imageUrl;

    public final String id;

    public final boolean isHeadless;

    public final TrackingKey trackingKey;

    public EditorialTab(ArrayList<EditorialCardStack> tabs, String label, String description, String imageUrl, String id, boolean isHeadless, TrackingKey trackingKey) {
        // Only headless tabs are checked, and tabs must then be non-null. An empty stack list
        // passes, because allMatch is true on an empty stream.
        if (isHeadless) {
            Checks.checkArgument(
                    tabs.stream().allMatch(editorialCardStack -> editorialCardStack.cardType == EditorialCardType.STACKED_CARD_BUTTONS),
                    "Headless Tab Mode is only available with `STACKED_CARD_BUTTONS`"
            );
        }

        this.tabs = tabs;
        this.label = label;
        this.description = description;
        this.imageUrl = imageUrl;
        this.id = id;
        this.isHeadless = isHeadless;
        this.trackingKey = trackingKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EditorialTab that = (EditorialTab) o;
        // tabs, id and label are compared by calling equals on this tab's values, so those three
        // must be non-null here. description, imageUrl and trackingKey may be null.
        return tabs.equals(that.tabs) &&
                id.equals(that.id) &&
                label.equals(that.label) &&
                Objects.equals(description, that.description) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                isHeadless == that.isHeadless &&
                Objects.equals(trackingKey, that.trackingKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabs, label, description, imageUrl, id, trackingKey, isHeadless);
    }
}
