/*
 * Maps a bottom navigation item to its tab for a java.util.function.Function pipeline, with kind
 * fixed at construction.
 */
package lists;

import bottomnav.TabItem;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.function.Function;

/** Kind 2: a bottom navigation item's tab. */
public final class ItemMapper implements Function<TabItem, Tab> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Tab apply(TabItem item) {
        switch (kind) {
            case 2:
                return item.tab;
            // Any kind but 2 throws on the first apply, not when the mapper is built.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
