package co.sylavik.shared.config.share.model;

/**
 * The title, description and image a shared page is shown with; any may be null.
 */
public class UrlMetaData {

    private final String title;
    private final String description;
    private final String image;

    public UrlMetaData(String title, String description, String image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
