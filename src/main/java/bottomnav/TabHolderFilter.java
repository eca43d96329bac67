/*
 * A Predicate over tab holders, chosen by kind: kind 0 keeps the holder showing the given tab, and
 * any other kind throws when tested.
 */
package bottomnav;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.function.Predicate;

/** Kind 0: the holder that shows the given tab. */
public final class TabHolderFilter implements Predicate<TabHolder> {
    public final Tab tab;
    public final int kind;

    public TabHolderFilter(Tab tab, int kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public boolean test(TabHolder holder) {
        switch (kind) {
            case 0:
                // Tabs are compared by identity, so a hidden holder (null tab) matches only a null
                // tab.
                return holder.tab == tab;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
