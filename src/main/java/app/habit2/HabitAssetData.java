/*
 * Immutable pair of a habit asset's image and colour strings, validated at construction and
 * compared by value with any HabitAssetBase.
 */
package app.habit2;

public final class HabitAssetData extends HabitAssetBase {
    public final String color;
    public final String image;

    public HabitAssetData(String image, String color) {
        // Image is checked before colour, so when both are null the exception reads "Null image".
        // Rejecting nulls here lets equals and hashCode dereference both fields without checks.
        if (image != null) {
            this.image = image;
            if (color != null) {
                this.color = color;
                return;
            }
            throw new NullPointerException("Null color");
        }
        throw new NullPointerException("Null image");
    }

    @Override
    public final String getImage() {
        return this.image;
    }

    @Override
    public final String getColor() {
        return this.color;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HabitAssetData{image=" + this.image + ", color=" + this.color + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HabitAssetBase) {
            HabitAssetBase that = (HabitAssetBase) o;
            if (!this.image.equals(that.getImage()) || !this.color.equals(that.getColor())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The fold depends on order: image is multiplied in first and colour is XORed in last.
        return ((this.image.hashCode() ^ 1000003) * 1000003) ^ this.color.hashCode();
    }
}
