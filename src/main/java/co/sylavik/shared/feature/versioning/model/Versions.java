package co.sylavik.shared.feature.versioning.model;

/**
 * The content versions the backend publishes, read from JSON (an empty object reads as none):
 * the version of the Android content.
 */
public class Versions {
    private Integer android;

    public Integer getAndroid() {
        return android;
    }
}
