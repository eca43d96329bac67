package app.model3;

import types.SessionData;

/**
 * An item with its type and a value; the value may be null (TransientItem has none).
 */
public abstract class ItemBase implements Typed {
    public final SessionData type;
    public final Object value;

    protected ItemBase(SessionData type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public SessionData getType() {
        return this.type;
    }
}
