/*
 * Reports whether every backing Java field and method of a d0_2 is accessible. g_2 values also
 * check f(), and missing members count as accessible.
 */
package app.reflect

import typeutil.g_2
import app.reflect.property.d0_2

fun d0_2.isReflectionAccessible(): Boolean {
    return when (this) {
        is g_2<*> ->
            (this.javaField?.isAccessible ?: true) &&
                (this.l().javaMethod?.isAccessible ?: true) &&
                (this.f().javaMethod?.isAccessible ?: true)
        else ->
            (this.javaField?.isAccessible ?: true) &&
                (this.l().javaMethod?.isAccessible ?: true)
    }
}
