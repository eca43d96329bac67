/*
 * A package scope with no contents: findClass always returns null, annotations are empty, and the
 * clear and retain calls do nothing. Equality, hashing and toString rest only on the fully
 * qualified name, so two instances made for the same name are equal and land in the same hash
 * bucket.
 */
package reflect.descriptors

import app.tutorial.name.FqName
import types.ClassDescriptor
import reflect.structure.PackageMemberScope

class EmptyPackageDescriptor(private val fqName: FqName) : SubscriptionState(),
    PackageMemberScope {

    override fun getFqName(): FqName {
        return fqName
    }

    override fun findClass(fqName: FqName): ClassDescriptor? {
        return null
    }

    override val annotations: Collection<ClassDescriptor>
        get() = emptyList<ClassDescriptor>()

    override fun clearNested() {
    }

    override fun clearMembers() {
    }

    override fun retainNames(nameFilter: Function1<Any?, Boolean>) {}

    override fun equals(other: Any?): Boolean {
        return other is EmptyPackageDescriptor && fqName == other.fqName
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    override fun toString(): String {
        return EmptyPackageDescriptor::class.java.name + ": " + fqName
    }
}
