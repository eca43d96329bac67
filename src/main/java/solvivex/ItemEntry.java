/*
 * Holds one tile's values in final fields: ItemAdapter reads text, colours and size to draw it,
 * and ViewModel reads the key to track picks.
 */
package solvivex;

import co.sylavik.shared.data.solvivex.TextAlignment;

/** One tile of the SolviVex list: an entry of the step's data, as the list shows it. */
public final class ItemEntry {
    /**
     * Identity of a pick: two entries with the same key are picked and dropped together, and it
     * must match a data element's key to reach onContinueClicked.
     */
    private final String key;
    private final String text;
    /**
     * Colour strings; null or empty draw as white text on dark grey.
     */
    private final String textColor;
    private final String backgroundColor;
    private final String imagePath;
    private final boolean darkScrim;
    /**
     * Sets the tile height at bind time: Large is 160 dp, Small 110 dp.
     */
    private final ItemSize size;
    private final TextAlignment textAlignment;

    public ItemEntry(String key, String text, String textColor, String backgroundColor, String imagePath,
            boolean darkScrim, ItemSize size, TextAlignment textAlignment) {
        this.key = key;
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.imagePath = imagePath;
        this.darkScrim = darkScrim;
        this.size = size;
        this.textAlignment = textAlignment;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    public ItemSize getSize() {
        return size;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }
}
