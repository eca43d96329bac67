/*
 * Immutable value holder for a tab tooltip: a title, the tab it points at and whether it can be
 * dismissed. Equality accepts any TabTooltipModel and compares through its accessors, so it
 * matches other implementations holding the same three values.
 */
package co.sylavik.shared.mvp.tabs.domain.model;

public final class AutoValue_TabTooltipModel extends TabTooltipModel {

    public final String title;
    public final Tab tab;
    public final boolean isDismissable;

    public AutoValue_TabTooltipModel(Tab tab, String title, boolean isDismissable) {
        this.title = title;
        this.tab = tab;
        this.isDismissable = isDismissable;
    }

    @Override
    public final boolean isDismissable() {
        return isDismissable;
    }

    @Override
    public final Tab tab() {
        return tab;
    }

    @Override
    public final String title() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TabTooltipModel) {
            TabTooltipModel other = (TabTooltipModel) o;
            return title.equals(other.title())
                    && tab.equals(other.tab())
                    && isDismissable == other.isDismissable();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash by XOR, multiplying by 1000003 between fields;
        // the boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does.
        return ((title.hashCode() ^ 1000003) * 1000003 ^ tab.hashCode()) * 1000003 ^ (isDismissable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "TabTooltipModel{" +
                "title=" + title +
                ", tab=" + tab +
                ", isDismissable=" + isDismissable +
                "}";
    }
}
