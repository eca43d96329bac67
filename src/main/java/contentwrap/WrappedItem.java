/*
 * Pairs an untyped payload with an int type code; getOwner casts the payload to Ritual, so a
 * payload of any other class makes it throw ClassCastException.
 */
package contentwrap;

import co.sylavik.shared.data.Ritual;

/**
 * Simplest wrapper for the model and its type.
 */
public final class WrappedItem implements TypedItem {
    public final Object payload;
    public final int type;

    public WrappedItem(Object payload, int type) {
        this.payload = payload;
        this.type = type;
    }

    @Override
    public final Ritual getOwner() {
        return (Ritual) payload;
    }

    @Override
    public final int getType() {
        return type;
    }
}
