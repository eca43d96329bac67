/*
 * Gives every TypeDescriptor subclass fixed equality, hashing and text built only from the
 * nullable flag, variance and type. Annotations play no part in any of them.
 */
package types;

public abstract class AbstractTypeDescriptor implements TypeDescriptor {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Accepts any TypeDescriptor, not only subclasses of this class.
        if (!(obj instanceof TypeDescriptor))
            return false;
        TypeDescriptor t = (TypeDescriptor) obj;
        if (this.isMarkedNullable() != t.isMarkedNullable())
            return false;
        if (getVariance() != t.getVariance())
            return false;
        if (!getType().equals(t.getType()))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Nothing types add a constant 19, and nullable ones add 17 instead of the type's hash.
        // This stays consistent with equals, because equal descriptors share all three inputs.
        int resultHash = getVariance().hashCode();

        if (TypeUtils.isNothing(getType())) {
            resultHash = resultHash * 31 + 19;
        } else {
            resultHash = resultHash * 31 + (isMarkedNullable() ? 17 : getType().hashCode());
        }
        return resultHash;
    }

    @Override
    public final String toString() {
        // Any nullable descriptor prints as "*" whatever its type. Invariant ones print the bare
        // type; others print the variance, a space, then the type.
        if (isMarkedNullable()) {
            return "*";
        } else {
            if (getVariance() == Variance.INVARIANT) {
                return getType().toString();
            } else {
                return getVariance() + " " + getType();
            }
        }
    }
}
