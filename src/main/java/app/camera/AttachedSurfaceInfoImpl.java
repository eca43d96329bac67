/*
 * Immutable value implementation of AttachedSurfaceInfo that rejects a null config or size at
 * construction and allows a null target frame rate. Equality and hashing cover all four
 * properties, so instances can serve as map keys or set members. equals accepts any
 * AttachedSurfaceInfo and reads the other object through its getters.
 */
package app.camera;

import android.util.Range;
import android.util.Size;

public final class AttachedSurfaceInfoImpl extends AttachedSurfaceInfo {
    public final int imageFormat;
    public final Size size;
    public final SurfaceConfig surfaceConfig;
    public final Range<Integer> targetFrameRate;

    /**
     * surfaceConfig is checked before size, so when both are null the exception says "Null
     * surfaceConfig"; range may be null and is stored as given.
     */
    public AttachedSurfaceInfoImpl(SurfaceConfig surfaceConfig, int imageFormat, Size size, Range<Integer> range) {
        if (surfaceConfig != null) {
            this.surfaceConfig = surfaceConfig;
            this.imageFormat = imageFormat;
            if (size != null) {
                this.size = size;
                this.targetFrameRate = range;
                return;
            }
            throw new NullPointerException("Null size");
        }
        throw new NullPointerException("Null surfaceConfig");
    }

    @Override
    public int getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public Size getSize() {
        return this.size;
    }

    @Override
    public SurfaceConfig getSurfaceConfig() {
        return this.surfaceConfig;
    }

    @Override
    public Range<Integer> getTargetFrameRate() {
        return this.targetFrameRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AttachedSurfaceInfo)) {
            return false;
        }
        AttachedSurfaceInfo other = (AttachedSurfaceInfo) obj;
        // The three non-null properties are compared first; the nullable frame rate is handled
        // separately below.
        if (!this.surfaceConfig.equals(other.getSurfaceConfig()) || this.imageFormat != other.getImageFormat() || !this.size.equals(other.getSize())) {
            return false;
        }
        Range<Integer> range = this.targetFrameRate;
        Range<Integer> otherFrameRate = other.getTargetFrameRate();
        // A null frame rate equals only another null frame rate; a non-null one uses Range.equals.
        if (range == null) {
            if (otherFrameRate != null) {
                return false;
            }
            return true;
        } else if (range.equals(otherFrameRate)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starting from 1000003, each field is folded in by XOR and then multiplied by 1000003, so
        // field order matters to the result.
        int hashCode = (((((1000003 ^ this.surfaceConfig.hashCode()) * 1000003) ^ this.imageFormat) * 1000003) ^ this.size.hashCode()) * 1000003;
        Range<Integer> range = this.targetFrameRate;
        // A null frame rate contributes 0, which matches equals treating two nulls as equal.
        return (range == null ? 0 : range.hashCode()) ^ hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AttachedSurfaceInfo{surfaceConfig=");
        sb.append(this.surfaceConfig);
        sb.append(", imageFormat=");
        sb.append(this.imageFormat);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", targetFrameRate=");
        sb.append(this.targetFrameRate);
        sb.append("}");
        return sb.toString();
    }
}
