package app.ui.aspectratio;

import java.util.ArrayList;

/**
 * The Exif attributes written into a captured picture.
 */
public final class ExifAttributes {

    /** Collects attributes as name and value pairs; a name set again replaces its value. */
    public static final class Builder {
        public final ArrayList<String[]> attributes = new ArrayList<>();

        public void setAttribute(String name, String value, ArrayList<String[]> attributes) {
            attributes.removeIf(attribute -> attribute[0].equals(name));
            attributes.add(new String[]{name, value});
        }
    }
}
