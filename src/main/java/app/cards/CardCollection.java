package app.cards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.editorial3.EditorialCardStack;
import cardmodel.SectionTitleItem;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;

/**
 * The rows EditorialCardAdapter shows, one per adapter position. items holds every row; sections
 * holds the section title and footer rows under their adapter position as well.
 */
public final class CardCollection {
    public final List<Row> items = new ArrayList<>();
    public final Map<Integer, Row> sections = new HashMap<>();
    public EditorialFullBleedActionStyle fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;

    /** One row: its EditorialCardType value, what it shows and the id of the section it is in. */
    public static final class Row {
        public final int type;
        public final Object item;
        public final String sectionId;

        public Row(int type, Object item, String sectionId) {
            this.type = type;
            this.item = item;
            this.sectionId = sectionId;
        }
    }

    /** The EditorialCardType value of the row at position. */
    public int getItemType(int position) {
        return items.get(position).type;
    }

    /** The card stack a collection row (small, big or stacked buttons) shows. */
    public EditorialCardStack getCollection(int position) {
        return (EditorialCardStack) items.get(position).item;
    }

    public boolean hasSectionTitles() {
        for (Row row : sections.values()) {
            if (row.item instanceof SectionTitleItem) {
                return true;
            }
        }
        return false;
    }

    public String getSectionId(int position) {
        return items.get(position).sectionId;
    }
}
