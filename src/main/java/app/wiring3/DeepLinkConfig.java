package app.wiring3;

/**
 * What a post shows of the content its deep link opens: title, subtitle, image, theme, type label,
 * background colour and whether the content is premium.
 */
public abstract class DeepLinkConfig {
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getImage();

    public abstract int getTheme();

    public abstract String getTypeLabel();

    public abstract String getBackgroundColor();

    public abstract boolean isPremium();
}
