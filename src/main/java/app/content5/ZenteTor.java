/*
 * Immutable holder for a list of content pages plus a full-screen background video URL and theme
 * colour, changed through a copy-and-rebuild builder. toBuilder seeds a ZenteTorBuilder from the
 * current values. Callers then reassign the builder's public fields, and build produces a new
 * instance, leaving the original untouched.
 */
package app.content5;

import java.util.List;

public final class ZenteTor extends ZenteTorBase {
    public final List<ContentPage> pages;
    public final String fullScreenBackgroundVideoUrl;
    public final String fullScreenThemeColor;

    public ZenteTor(List<ContentPage> pages, String fullScreenBackgroundVideoUrl, String fullScreenThemeColor) {
        // The list reference is stored as passed, and the builder hands on that same reference.
        // Instances made through toBuilder therefore share one list unless pages is reassigned.
        this.pages = pages;
        this.fullScreenBackgroundVideoUrl = fullScreenBackgroundVideoUrl;
        this.fullScreenThemeColor = fullScreenThemeColor;
    }

    @Override
    public final List<ContentPage> getPages() {
        return this.pages;
    }

    @Override
    public final String getFullScreenBackgroundVideoUrl() {
        return this.fullScreenBackgroundVideoUrl;
    }

    @Override
    public final String getFullScreenThemeColor() {
        return this.fullScreenThemeColor;
    }

    @Override
    public final ZenteTorBuilder toBuilder() {
        return new ZenteTorBuilder(this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ZenteTor{pages=" + this.pages + ", fullScreenBackgroundVideoUrl=" + this.fullScreenBackgroundVideoUrl + ", fullScreenThemeColor=" + this.fullScreenThemeColor + "}";
    }

    public static final class ZenteTorBuilder extends ZenteTorBase.ZenteTorBaseBuilder {
        public List<ContentPage> pages;
        public String fullScreenBackgroundVideoUrl;
        public String fullScreenThemeColor;

        public ZenteTorBuilder(ZenteTorBase source) {
            this.pages = source.getPages();
            this.fullScreenBackgroundVideoUrl = source.getFullScreenBackgroundVideoUrl();
            this.fullScreenThemeColor = source.getFullScreenThemeColor();
        }

        public final ZenteTor build() {
            // missing collects the names of required properties that are still null, and only
            // pages is required. A null pages throws IllegalStateException with the message
            // "Missing required properties: pages", while a null URL or colour is accepted.
            String missing = "";
            if (this.pages == null) {
                missing = " pages";
            }
            if (missing.isEmpty()) {
                return new ZenteTor(this.pages, this.fullScreenBackgroundVideoUrl, this.fullScreenThemeColor);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
