/*
 * Implements reflection's WildcardType from two nullable bounds: a null upper bound is reported as
 * Object, and a null lower bound as no lower bounds. Equality compares bound arrays with any
 * WildcardType, so it can match other implementations.
 */
package typeutil

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    @JvmField val upperBound: Type?,
    @JvmField val lowerBound: Type?
) : WildcardType, Type {
    override fun getLowerBounds(): Array<Type> {
        return if (lowerBound == null) arrayOf() else arrayOf(lowerBound)
    }

    override fun getTypeName(): String = when {
        // A lower bound takes precedence when naming, and an Object upper bound is omitted, so
        // UNBOUNDED prints "?".
        lowerBound != null -> "? super ${typeName(lowerBound)}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${typeName(upperBound)}"
        else -> "?"
    }

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun equals(other: Any?): Boolean =
        other is WildcardType &&
                upperBounds.contentEquals(other.upperBounds) &&
                lowerBounds.contentEquals(other.lowerBounds)

    /**
     * The hash is built from the same arrays that equals compares, so equal instances hash
     * equally.
     */
    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        /**
         * Shared unbounded instance: its upper bounds are Object only and it has no lower bounds.
         */
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }
}
