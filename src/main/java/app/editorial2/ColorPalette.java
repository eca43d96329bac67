/*
 * Holds five fixed hex color strings and a selected index, initially zero.
 */
package app.editorial2;

import java.util.Arrays;
import java.util.List;

public final class ColorPalette {
    public static final List<String> colors = Arrays.asList("#B2002B", "#13A9AD", "#6013AD", "#2C5FFF", "#28A314");
    public int selectedIndex = 0;
}
