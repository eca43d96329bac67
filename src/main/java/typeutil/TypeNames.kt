package typeutil

import java.lang.reflect.Type

/**
 * The name of a type as Java source writes it: a class by its name, an array class by its
 * component's name followed by one "[]" per dimension, any other type by its own text.
 */
fun typeName(type: Type): String {
    if (type !is Class<*>) {
        return type.toString()
    }
    var component: Class<*> = type
    var dimensions = 0
    while (component.isArray) {
        dimensions++
        component = component.componentType
    }
    return component.name + "[]".repeat(dimensions)
}
