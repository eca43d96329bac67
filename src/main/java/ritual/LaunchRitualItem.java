package ritual;

import java.util.Objects;

/**
 * How the button that launches a ritual looks: its title, its image (an asset path or an
 * animation file), its text colour and the colours of its background, top and bottom. A field
 * left null falls back to the button's default.
 */
public final class LaunchRitualItem {
    public final String title;
    public final String image;
    public final String textColor;
    public final String backgroundColor;
    public final String backgroundBottomColor;

    public LaunchRitualItem() {
        this(null, null, null, null, null);
    }

    public LaunchRitualItem(String title, String image, String textColor, String backgroundColor,
                            String backgroundBottomColor) {
        this.title = title;
        this.image = image;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundBottomColor = backgroundBottomColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LaunchRitualItem)) {
            return false;
        }
        LaunchRitualItem that = (LaunchRitualItem) o;
        return Objects.equals(title, that.title) && Objects.equals(image, that.image)
                && Objects.equals(textColor, that.textColor) && Objects.equals(backgroundColor, that.backgroundColor)
                && Objects.equals(backgroundBottomColor, that.backgroundBottomColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, image, textColor, backgroundColor, backgroundBottomColor);
    }

    @Override
    public String toString() {
        return "LaunchRitualItem{title=" + title + ", image=" + image + ", textColor=" + textColor
                + ", backgroundColor=" + backgroundColor + ", backgroundBottomColor=" + backgroundBottomColor + "}";
    }
}
