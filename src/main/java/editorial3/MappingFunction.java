package editorial3;

import app.editorial3.EditorialCardItem;

import co.sylavik.shared.mvp.tabs.domain.model.CentralTabConfigJson;

import java.util.function.Function;

/**
 * The mapping steps of the editorial card stack and the tab icon loader, chosen by kind: 2 maps a
 * stack's card to its content identifier (the stack's key joins them), 11 maps the central tab's
 * config to its icon.
 */
public final class MappingFunction implements Function<Object, String> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(Object input) {
        switch (kind) {
            case 2:
                return ((EditorialCardItem) input).getContentIdentifier();
            case 11:
                return ((CentralTabConfigJson) input).getIcon();
            default:
                throw new IllegalArgumentException("Unknown mapping kind " + kind);
        }
    }
}
