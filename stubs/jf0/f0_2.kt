// Stand-in for Kotlin reflection's two-receiver property (KProperty2Impl) under the shipped build's
// obfuscated name: made from its container with its name and JVM signature, or from its
// descriptor (named by it; no signature).
package jf0

open class f0_2<D, E, V> : g0_2<V> {
    constructor(container: s_2, name: String, signature: String) : super(container, name, signature)

    constructor(container: s_2, descriptor: pf0.l0_2) : super(container, descriptor.name.toString(), "")
}
