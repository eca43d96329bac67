// Stand-in for Kotlin reflection's Java primitive type structure (JavaPrimitiveType) under the name
// the app's reflection code uses: getType is the primitive type, null for void.
package reflect.structure

import builtins.loader.JvmType

interface JavaClassifier {
    fun getType(): JvmType?
}
