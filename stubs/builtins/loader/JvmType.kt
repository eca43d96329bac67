// Stand-in for Kotlin's built-in primitive types (PrimitiveType) under the name the app's
// reflection code uses.
package builtins.loader

enum class JvmType {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE
}
