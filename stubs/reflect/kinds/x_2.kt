// Stand-in for Kotlin reflection's member deserializer under the shipped build's obfuscated name:
// e loads a function's descriptor from its serialized form (jg0.h_2).
package reflect.kinds

interface x_2 {
    fun e(proto: jg0.h_2): Any?
}
