/*
 * Immutable title and info text compared by value. The constructor refuses nulls, so equals,
 * hashCode and toString use both fields without null checks.
 */
package co.sylavik.shared.mvp.deeplink.share;

/**
 * The value class AutoValue generates for DravoVioShareDeepLinkContentGenerator.DravoVioValues:
 * the title and info text, both non-null.
 */
final class AutoValue_DravoVioShareDeepLinkContentGenerator_DravoVioValues extends DravoVioShareDeepLinkContentGenerator.DravoVioValues {

    private final String title;
    private final String infoText;

    AutoValue_DravoVioShareDeepLinkContentGenerator_DravoVioValues(String title, String infoText) {
        // The fields are checked in order, so a null title throws before infoText is looked at.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (infoText == null) {
            throw new NullPointerException("Null infoText");
        }
        this.infoText = infoText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getInfoText() {
        return infoText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DravoVioValues counts, not only this class; its fields are read through the getters,
        // so equal strings mean equal objects.
        if (o instanceof DravoVioShareDeepLinkContentGenerator.DravoVioValues) {
            DravoVioShareDeepLinkContentGenerator.DravoVioValues that = (DravoVioShareDeepLinkContentGenerator.DravoVioValues) o;
            return title.equals(that.getTitle()) && infoText.equals(that.getInfoText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order-sensitive mix with the constant 1000003, wrapping in int: hashes 1 and 2 give
        // 1000002 * 1000003, wrapped to -722379962, then ^ 2 = -722379964.
        return ((title.hashCode() ^ 1000003) * 1000003) ^ infoText.hashCode();
    }

    @Override
    public String toString() {
        return "DravoVioValues{title=" + title + ", infoText=" + infoText + "}";
    }
}
