// Stand-in for Kotlin reflection's property implementation (KPropertyImpl) under the shipped
// build's obfuscated name: a KProperty whose l is its getter (the shipped name) and i the lazily
// looked-up backing field (null when the property has none).
package app.reflect.property

import java.lang.reflect.Field
import kotlin.reflect.KProperty

interface d0_2 : KProperty<Any?>, CallableImpl {
    val i: Lazy<Field?>

    fun l(): KProperty.Getter<Any?> = getter
}
