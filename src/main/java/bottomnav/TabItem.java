/*
 * Value object for one bottom-navigation tab; equality and hash cover all four fields, so two
 * items for the same tab with a different title, colour or icon are not equal, while toString
 * shows only the tab and the title.
 */
package bottomnav;

import app.animation.DrawableResource;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.Objects;

/** One tab of the bottom navigation: which tab, its title, its colour when selected and its icon. */
public final class TabItem {
    public final Tab tab;
    public final String title;
    public final int selectedColor;
    public final DrawableResource icon;

    public TabItem(Tab tab, String title, int selectedColor, DrawableResource icon) {
        this.tab = tab;
        this.title = title;
        this.selectedColor = selectedColor;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabItem)) {
            return false;
        }
        TabItem that = (TabItem) o;
        // Tab and colour are compared with ==, while title and icon go through Objects.equals,
        // which accepts null on either side.
        return tab == that.tab && selectedColor == that.selectedColor
                && Objects.equals(title, that.title) && Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tab, title, selectedColor, icon);
    }

    @Override
    public String toString() {
        return "TabItem(tab=" + tab + ", title=" + title + ")";
    }
}
