/*
 * Header for a today-feed section, holding its type, an action, texts, a deeplink and an image
 * URL, where the key and equality draw on different fields.
 */
package feed2;

import androidx.compose.ui.platform.b2_2;

import java.util.Objects;

public final class TodaySectionItem extends FeedItem {

    public final FeedSectionType type;
    public final SectionAction action;
    public final String title;
    public final String subtitle;
    public final String ctaLabel;
    public final String deeplink;
    public final String imageUrl;

    public TodaySectionItem(FeedSectionType type, SectionAction action, String title, String subtitle,
                            String ctaLabel, String deeplink, String imageUrl) {
        this.type = type;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaLabel = ctaLabel;
        this.deeplink = deeplink;
        this.imageUrl = imageUrl;
    }

    public enum SectionAction {
        NONE,
        SHOW_ALL,
        CREATE_RITUAL,
        DISMISS_ALL_COACHINGS,
    }

    @Override
    public final String getKey() {
        // b2_2.D0 receives "_" and the type name, title and subtitle; spaces in its result become
        // underscores, and the prefix is added outside that replacement.
        return "TodaySection_" + b2_2.D0("_", new String[]{type.name(), title, subtitle})
                .replace(" ", "_");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodaySectionItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodaySectionItem that = (TodaySectionItem) o;
        // subtitle and ctaLabel are ignored, so items that differ only in subtitle are equal yet
        // have different keys.
        return type == that.type
                && action == that.action
                && Objects.equals(title, that.title)
                && Objects.equals(deeplink, that.deeplink)
                && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 0 rather than super.hashCode(), over the same fields that equals
        // compares.
        return Objects.hash(0, type, action, title, deeplink, imageUrl);
    }
}
