/*
 * Typed item that passes null as ItemBase's second argument and prints its type tagged Transient.
 */
package app.model3;

import types.SessionData;

public final class TransientItem extends ItemBase {
    public TransientItem(SessionData type) {
        super(type, null);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + this.getType();
    }
}
