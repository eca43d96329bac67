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

        /** Writes the image's rotation in degrees as its Exif "Orientation" (0, 90, 180, 270: 1, 6, 3, 8). */
        public void setRatio(int degrees) {
            int orientation;
            switch (degrees) {
                case 90:
                    orientation = 6;
                    break;
                case 180:
                    orientation = 3;
                    break;
                case 270:
                    orientation = 8;
                    break;
                default:
                    orientation = 1;
                    break;
            }
            setAttribute("Orientation", String.valueOf(orientation), attributes);
        }
    }
}
