/*
 * Identifies a ritual by its RitualType value.
 */
package app.param;

import co.sylavik.shared.data.enums.RitualType;

public final class EnumParam implements RitualIdentifier {
    public final RitualType value;

    public EnumParam(RitualType value) {
        this.value = value;
    }
}
