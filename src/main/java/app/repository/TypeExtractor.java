package app.repository;

import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;

/**
 * Extracts the item kind held as the second element of an {@link ImmutablePair}.
 */
public final class TypeExtractor implements com.google.common.base.Function {
    @Override
    public final Object apply(Object stringItemTypeImmutablePair) {
        // Input of any other type fails with ClassCastException.
        return (ItemKind) ((ImmutablePair) stringItemTypeImmutablePair).second;
    }
}
