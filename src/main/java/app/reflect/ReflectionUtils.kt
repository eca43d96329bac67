/*
 * Extensions that map a Kotlin property to its Java Field and a function to its Java Method
 * through v0_2, giving null when nothing is found.
 */
package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import java.lang.reflect.Field
import java.lang.reflect.Method
import app.reflect.property.v0_2

val KProperty<*>.javaField: Field?
    get() = v0_2.c(this)?.i?.value as Field?


val KFunction<*>.javaMethod: Method?
    get() = (v0_2.a(this)?.a()?.b() as? Method)
