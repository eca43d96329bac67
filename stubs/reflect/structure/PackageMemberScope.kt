// Stand-in for Kotlin reflection's Java package structure (JavaPackage) under the name the app's
// reflection code uses: its name, a class looked up by name, and its sub-packages and classes
// (clearNested, retainNames with a name filter) as the package's own code names them.
package reflect.structure

import app.tutorial.name.FqName
import types.ClassDescriptor

interface PackageMemberScope {
    fun getFqName(): FqName

    fun findClass(fqName: FqName): ClassDescriptor?

    fun clearNested()

    fun retainNames(nameFilter: Function1<Any?, Boolean>)
}
