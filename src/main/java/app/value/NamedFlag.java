/*
 * Immutable marker value: a name with an on/off flag, both set once at construction.
 */
package app.value;

import app.model.Marker;

public final class NamedFlag implements Marker {
    public final String name;
    public final boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
