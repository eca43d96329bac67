package solvivex;

import co.sylavik.shared.data.solvivex.SolviVexDataConfig;
import co.sylavik.shared.data.solvivex.TextAlignment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The SolviVex step as its screen shows it: the step's texts and colours, its rows (items: the
 * header, then one entry per data element, filled by the screen) and the keys picked so far. A
 * tap on an entry picks or drops it (no pick beyond maxSelectionCount, when there is one); the
 * continue button hands the picked data elements, in the step's order, to the callback.
 */
public final class ViewModel {
    private final ItemCallback callback;
    private final String key;
    private final String title;
    private final String subtitle;
    private final String backgroundColor;
    private final String bottomViewColor;
    private final String bottomButtonColor;
    private final String bottomButtonTextColor;
    private final String buttonText;
    private final int minimumSelectionCount;
    private final Integer maxSelectionCount;
    private final int columnCount;
    private final List<SolviVexDataConfig> orderedData;
    private final TextAlignment textAlignment;
    private final int itemSpacing;
    private final List<Object> items = new ArrayList<>();
    private final Set<String> selectedKeys = new LinkedHashSet<>();

    public ViewModel(ItemCallback callback, String key, String title, String subtitle, String backgroundColor,
            String bottomViewColor, String bottomButtonColor, String bottomButtonTextColor, String buttonText,
            int minimumSelectionCount, Integer maxSelectionCount, int columnCount,
            List<SolviVexDataConfig> orderedData, TextAlignment textAlignment, int itemSpacing) {
        this.callback = callback;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.bottomViewColor = bottomViewColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonTextColor = bottomButtonTextColor;
        this.buttonText = buttonText;
        this.minimumSelectionCount = minimumSelectionCount;
        this.maxSelectionCount = maxSelectionCount;
        this.columnCount = columnCount;
        this.orderedData = orderedData;
        this.textAlignment = textAlignment;
        this.itemSpacing = itemSpacing;
    }

    public boolean isSelected(ItemEntry entry) {
        return selectedKeys.contains(entry.getKey());
    }

    /** Picks or drops the entry and tells the callback; a pick past the maximum changes nothing. */
    public void onItemClicked(ItemEntry entry) {
        if (!selectedKeys.remove(entry.getKey())) {
            if (maxSelectionCount != null && selectedKeys.size() >= maxSelectionCount) {
                return;
            }
            selectedKeys.add(entry.getKey());
        }
        callback.onSelectionChanged();
    }

    public void onContinueClicked() {
        ArrayList<SolviVexDataConfig> selected = new ArrayList<>();
        for (SolviVexDataConfig data : orderedData) {
            if (selectedKeys.contains(data.getKey())) {
                selected.add(data);
            }
        }
        callback.onContinueClicked(key, selected);
    }

    public int getSelectedCount() {
        return selectedKeys.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBottomViewColor() {
        return bottomViewColor;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getBottomButtonTextColor() {
        return bottomButtonTextColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getMinimumSelectionCount() {
        return minimumSelectionCount;
    }

    public Integer getMaxSelectionCount() {
        return maxSelectionCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<SolviVexDataConfig> getOrderedData() {
        return orderedData;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    /** Space between the tiles, in dp (a Dimensions value). */
    public int getItemSpacing() {
        return itemSpacing;
    }
}
