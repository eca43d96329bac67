package co.sylavik.shared.feature.circles.createcircle.model;

/**
 * The body of a request to create a circle: its name, description, cover photo and the day index
 * it is made on.
 */
public class CreateCircleRequestJson {
    private String displayName;
    private String description;
    private String coverPhotoUrl;
    private int dayIndex;

    public static CreateCircleRequestJson create(String displayName, String description, String coverPhotoUrl, int dayIndex) {
        CreateCircleRequestJson json = new CreateCircleRequestJson();
        json.displayName = displayName;
        json.description = description;
        json.coverPhotoUrl = coverPhotoUrl;
        json.dayIndex = dayIndex;
        return json;
    }
}
