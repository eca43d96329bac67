/*
 * Wraps a map of values keyed by string, and leaves its text form to b2_2.a1.
 */
package app.random;

import androidx.compose.ui.platform.b2_2;

import java.util.Map;

public final class ValueMap {
    public final Map<String, Object> values;

    public ValueMap(Map<String, Object> map) {
        this.values = map;
    }

    @Override
    public final String toString() {
        return b2_2.a1(this.values);
    }
}
