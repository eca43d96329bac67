package app.reflect

import typeutil.f_2
import typeutil.k_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import app.reflect.property.v0_2

/**
 * Null if the lookup yields nothing; a non-Field value throws ClassCastException.
 */
val k_2<*>.javaField: Field?
    get() = v0_2.c(this)?.i?.value as Field?


val f_2<*>.javaMethod: Method?
    get() = (v0_2.a(this)?.a()?.b() as? Method)
