package media;

import co.sylavik.shared.data.enums.MediaType;

/**
 * Media types kept as ints: 0 is none, otherwise the MediaType's position plus one.
 */
public final class MediaTypes {
    private MediaTypes() {
    }

    public static String nameOf(int code) {
        MediaType[] types = MediaType.values();
        return code >= 1 && code <= types.length ? types[code - 1].name() : "null";
    }
}
