package app.share2;

import java.util.Collections;
import java.util.Map;

/**
 * Where and how a share deep link asks to share: the share option it names (its last path
 * segment, e.g. "generic"), the config key, the screen it comes from, an image to share in place
 * of the configured ones, how the choices are shown, and the tracking parameters it carries.
 */
public final class ShareTarget {
    private final String value;
    private final String key;
    private final String screenName;
    private final String image;
    private final String presentation;
    private final Map<String, String> extraParams;

    public ShareTarget(String value, String key, String screenName, String image, String presentation,
                       Map<String, String> extraParams) {
        this.value = value;
        this.key = key;
        this.screenName = screenName;
        this.image = image;
        this.presentation = presentation;
        this.extraParams = extraParams;
    }

    /** The share option the link names. */
    public String getValue() {
        return value;
    }

    /** The share option the link names, as ShareOption parses it. */
    public String getOptionValue() {
        return value;
    }

    /** The share option the link names, as the availability check looks it up. */
    public String getId() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getImage() {
        return image;
    }

    public String getPresentation() {
        return presentation;
    }

    /** The tracking parameters the link carries (none: an empty map), as the share's analytics take them. */
    public Map<String, String> asMap() {
        return extraParams != null ? extraParams : Collections.<String, String>emptyMap();
    }

    /** The tracking parameters the link carries, as the share step hands them on. */
    public Map<String, String> toMap() {
        return asMap();
    }
}
