// Stand-in for kotlin.reflect.KMutableProperty2 under the shipped build's obfuscated name: f is its
// setter (a_2, KMutableProperty2.Setter), whose z0 sets the value for the two receivers.
package typeutil

interface i_2<D, E, V> {
    fun f(): a_2<D, E, V>

    interface a_2<D, E, V> {
        fun z0(receiver1: D, receiver2: E, value: V)
    }
}
