// Stand-in for Kotlin reflection's JVM primitive types (JvmPrimitiveType) under the name the app's
// reflection code uses: forName looks one up by its Java name ("int", "boolean", ...), toJvmType
// gives its built-in primitive type.
package reflect.classid

import builtins.loader.JvmType

enum class ClassIdFactory(private val javaName: String, private val type: JvmType) {
    BOOLEAN("boolean", JvmType.BOOLEAN),
    CHAR("char", JvmType.CHAR),
    BYTE("byte", JvmType.BYTE),
    SHORT("short", JvmType.SHORT),
    INT("int", JvmType.INT),
    FLOAT("float", JvmType.FLOAT),
    LONG("long", JvmType.LONG),
    DOUBLE("double", JvmType.DOUBLE);

    fun toJvmType(): JvmType = type

    companion object {
        /** Throws NoSuchElementException for a name that is no JVM primitive type. */
        @JvmStatic
        fun forName(name: String): ClassIdFactory = values().first { it.javaName == name }
    }
}
