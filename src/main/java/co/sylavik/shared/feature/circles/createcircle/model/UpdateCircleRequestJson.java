package co.sylavik.shared.feature.circles.createcircle.model;

/**
 * The body of a request to change a circle: its new name, description and cover photo; a null
 * value is left out and stays as it is.
 */
public class UpdateCircleRequestJson {
    private String displayName;
    private String description;
    private String coverPhotoUrl;

    public static UpdateCircleRequestJson create(String displayName, String description, String coverPhotoUrl) {
        UpdateCircleRequestJson json = new UpdateCircleRequestJson();
        json.displayName = displayName;
        json.description = description;
        json.coverPhotoUrl = coverPhotoUrl;
        return json;
    }
}
