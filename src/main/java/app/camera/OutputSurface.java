/*
 * Immutable value holding a non-null Surface, its Size and an image format, with equality and
 * hashing over all three. equals accepts any OutputConfig and compares through its getters.
 * Another implementation with the same surface, size and format therefore counts as equal.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

/**
 * Container for the surface, the size associated with the surface and the image format.
 */
public final class OutputSurface extends OutputConfig {

    public final Surface surface;
    public final Size size;
    public final int imageFormat;

    public OutputSurface(Surface surface, Size size, int imageFormat) {
        // Only surface is null-checked. A null size is stored, but it then makes equals and
        // hashCode throw NullPointerException.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
        this.size = size;
        this.imageFormat = imageFormat;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public int getImageFormat() {
        return imageFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof OutputConfig) {
            OutputConfig that = (OutputConfig) o;
            return surface.equals(that.getSurface())
                    && size.equals(that.getSize())
                    && imageFormat == that.getImageFormat();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the field order
        // changes the hash.
        h$ *= 1000003;
        h$ ^= surface.hashCode();
        h$ *= 1000003;
        h$ ^= size.hashCode();
        h$ *= 1000003;
        h$ ^= imageFormat;
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OutputSurface{");
        sb.append("surface=").append(surface).append(", ");
        sb.append("size=").append(size).append(", ");
        sb.append("imageFormat=").append(imageFormat);
        sb.append("}");
        return sb.toString();
    }
}
