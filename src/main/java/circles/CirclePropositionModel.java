/*
 * Immutable circle proposition of a required name and image URL, equal by value to any
 * CircleProposition.
 */
package circles;

import java.util.Objects;

public final class CirclePropositionModel extends CircleProposition {
    public final String name;
    public final String imageUrl;

    /**
     * A null name or image throws NullPointerException naming that field, so getters never return
     * null.
     */
    public CirclePropositionModel(String str, String str2) {
        Objects.requireNonNull(str, "Null name");
        this.name = str;
        Objects.requireNonNull(str2, "Null image");
        this.imageUrl = str2;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "CirclePropositionModel{name=" + this.name + ", image=" + this.imageUrl + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CircleProposition) {
            CircleProposition circleProposition = (CircleProposition) obj;
            return this.name.equals(circleProposition.getName()) && this.imageUrl.equals(circleProposition.getImageUrl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name and image hashes with the multiplier 1000003, so pairs that equals treats
        // as the same give the same hash.
        return ((this.name.hashCode() ^ 1000003) * 1000003) ^ this.imageUrl.hashCode();
    }
}
