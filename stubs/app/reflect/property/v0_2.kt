// Stand-in for Kotlin reflection's util functions under the shipped build's obfuscated name: c is
// asKPropertyImpl, a asKCallableImpl (the reflection object as its implementation, null when it is
// another kind, e.g. a compiled reference without reflection behind it).
package app.reflect.property

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

object v0_2 {
    @JvmStatic
    fun c(property: KProperty<*>): d0_2? = property as? d0_2

    @JvmStatic
    fun a(callable: KCallable<*>): CallableImpl? = callable as? CallableImpl
}
