// Stand-in for kotlin.reflect.KProperty under the shipped build's obfuscated name: handed on to it.
package typeutil

typealias k_2<V> = kotlin.reflect.KProperty<V>
