/*
 * A card item paired with a lifecycle config and a mutable tag; its key appends the config id to
 * the parent key, so one card can yield distinct items, and equality also compares tag and config.
 */
package feed2;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

public final class LifecycleCardItem2 extends CardItem {
    public final LifecycleCardConfig config;
    public String tag;

    public LifecycleCardItem2(boolean available, Card card, LifecycleCardConfig config) {
        super(available, card);
        this.config = config;
    }

    @Override
    public final String getKey() {
        // Calls getId on config, so asking for the key of an item built with a null config throws.
        return super.getKey() + "_" + config.getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LifecycleCardItem2 that = (LifecycleCardItem2) o;

        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        return config != null ? config.equals(that.config) : that.config == null;

    }
}
