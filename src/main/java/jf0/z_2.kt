/*
 * Holds a property together with a value-setting companion that is created on first request. With
 * PUBLICATION mode, concurrent first calls may each build one, but only one is kept. f() returns
 * that shared instance, and z0 forwards its three arguments to t on it.
 */
package jf0

import typeutil.i_2
import pf0.l0_2

class z_2<D, E, V> : f0_2<D, E, V>, i_2<D, E, V> {
    constructor(container: s_2, name: String, signature: String) : super(container, name, signature)
    constructor(container: s_2, descriptor: l0_2) : super(container, descriptor)

    class a_2<D, E, V>(property: z_2<D, E, V>)
        : g0_2.c_2<V>(), i_2.a_2<D, E, V> {

        val h: z_2<D, E, V> = property

        override fun j(): g0_2<V> = h

        // Setting the value goes through the property's lazily created setter.
        override fun z0(o: D, o1: E, o2: V) {
            h.m.value.t(o, o1, o2)
        }
    }

    val m: Lazy<a_2<D, E, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { a_2(this) }
    override fun f(): a_2<D, E, V> = m.value
}
