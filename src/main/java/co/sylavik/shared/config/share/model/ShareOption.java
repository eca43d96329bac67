package co.sylavik.shared.config.share.model;

import java.util.Locale;

/**
 * Where a share goes. In share deep links an option is written as its lower-case name
 * (e.g. "generic", "instagram_stories").
 */
public enum ShareOption {
    GENERIC,
    COPY,
    FACEBOOK,
    MESSENGER,
    INSTAGRAM,
    INSTAGRAM_STORIES,
    WHATSAPP,
    WHATSAPP_STATUS,
    TWITTER,
    SNAPCHAT,
    SMS,
    SAVE,
    APPINVITE,
    MORE,
    OTHER;

    /**
     * Whether a share to this option is its image (Instagram posts and stories), so it cannot go
     * out when the image fails to load; ShareDataGenerator gives these options a fallback image.
     */
    public boolean needsImage() {
        return this == INSTAGRAM || this == INSTAGRAM_STORIES;
    }

    public String deeplinkValue() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * The option a deep link names.
     *
     * @throws IllegalArgumentException for a value that names no option
     */
    public static ShareOption fromDeeplinkValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException("No share option given");
        }
        return valueOf(value.toUpperCase(Locale.ROOT));
    }
}
