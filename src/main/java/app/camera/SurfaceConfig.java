/*
 * Value object pairing a non-zero config type code with a non-zero config size code. Both print
 * through name lookups, and equality is checked against any BaseSurfaceConfig.
 */
package app.camera;

import app.callbacks3.IntHelper;

public final class SurfaceConfig extends BaseSurfaceConfig {
    public final int configType;
    public final int configSize;

    public SurfaceConfig(int configType, int configSize) {
        // Zero stands for a missing code and is rejected with NullPointerException. The type is
        // checked first, so when both codes are zero the message names configType.
        if (configType == 0) {
            throw new NullPointerException("Null configType");
        } else {
            this.configType = configType;
            if (configSize == 0) {
                throw new NullPointerException("Null configSize");
            } else {
                this.configSize = configSize;
            }
        }
    }

    @Override
    public int getConfigType() {
        return this.configType;
    }

    @Override
    public int getConfigSize() {
        return this.configSize;
    }

    @Override
    public String toString() {
        return "SurfaceConfig{configType=" + StringHelpers.nameOf(this.configType) + ", configSize=" + ConfigSizeNames.nameOf(this.configSize) + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BaseSurfaceConfig) {
            BaseSurfaceConfig that = (BaseSurfaceConfig) o;
            // Compares codes through IntHelper.isEqual, and hashCode uses IntHelper.ordinal on the
            // same codes. Any change to one must keep equal configs hashing alike.
            return IntHelper.isEqual(this.configType, that.getConfigType()) && IntHelper.isEqual(this.configSize, that.getConfigSize());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Seeds with 1 and multiplies by 1000003 before each XOR, so swapping type and size
        // changes the hash.
        h *= 1000003;
        h ^= IntHelper.ordinal(this.configType);
        h *= 1000003;
        h ^= IntHelper.ordinal(this.configSize);
        return h;
    }

}
