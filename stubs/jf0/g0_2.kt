// Stand-in for Kotlin reflection's property implementation (KPropertyImpl) under the shipped
// build's obfuscated name: a property of a container, by name (and JVM signature); its setter base
// c_2, whose j is the property and t calls the property's Java setter.
package jf0

abstract class g0_2<V>(val container: s_2, val name: String, val signature: String) {

    abstract class c_2<V> {
        abstract fun j(): g0_2<V>

        /**
         * Calls the property's Java setter (set + the capitalised name) on the first argument, with
         * the rest as its arguments; NoSuchElementException when the container has no such setter.
         */
        fun t(vararg args: Any?): Any? {
            val property = j()
            val setterName = "set" + property.name.replaceFirstChar { it.uppercaseChar() }
            val setter = property.container.jClass.methods.first {
                it.name == setterName && it.parameterCount == args.size - 1
            }
            return setter.invoke(args[0], *args.copyOfRange(1, args.size))
        }
    }
}
