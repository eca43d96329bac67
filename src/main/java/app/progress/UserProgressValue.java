/*
 * Immutable progress value holding a percentage, a count and an int-coded unit, with equality
 * against any ProgressBase through its getters.
 */
package app.progress;

import app.camera.impl.ToStringHelper;

import app.callbacks3.IntHelper;

public final class UserProgressValue extends ProgressBase {
    public final float percent;
    public final int value;
    public final int unit;

    public UserProgressValue(float percent, int value, int unit) {
        this.percent = percent;
        this.value = value;
        // A unit of 0 is rejected with a NullPointerException, so every instance holds a non-zero
        // unit.
        if (unit == 0) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
    }

    @Override
    public float getPercent() {
        return this.percent;
    }

    @Override
    public int getUnit() {
        return this.unit;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProgressBase) {
            ProgressBase eq = (ProgressBase) o;
            // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
            // The unit is compared through IntHelper.areEqual.
            if (Float.floatToIntBits(this.percent) != Float.floatToIntBits(eq.getPercent()) || this.value != eq.getValue() || !IntHelper.areEqual(this.unit, eq.getUnit())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR scheme, hashing the unit through
        // IntHelper.ordinal.
        return ((((Float.floatToIntBits(this.percent) ^ 1000003) * 1000003) ^ this.value) * 1000003) ^ IntHelper.ordinal(this.unit);
    }

    @Override
    public String toString() {
        return "UserProgress{percent=" + this.percent + ", value=" + this.value + ", unit=" + ToStringHelper.asString(this.unit) + "}";
    }
}
