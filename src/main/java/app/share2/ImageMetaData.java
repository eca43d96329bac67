package app.share2;

/**
 * The texts a shared picture is drawn with: the config key of its text, title, description and
 * the background, title and description colours. Any value may be null.
 */
public final class ImageMetaData {
    private final String configKey;
    private final String title;
    private final String description;
    private final String backgroundColor;
    private final String titleColor;
    private final String descriptionColor;

    public ImageMetaData(String configKey, String title, String description, String backgroundColor,
                         String titleColor, String descriptionColor) {
        this.configKey = configKey;
        this.title = title;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }
}
