// Stand-in for kotlin.reflect.KMutableProperty under the shipped build's obfuscated name: the
// property itself, whose f (the shipped name of getSetter) is its setter.
package typeutil

import kotlin.reflect.KMutableProperty

interface g_2<V> : KMutableProperty<V> {
    fun f(): KMutableProperty.Setter<V> = setter
}
