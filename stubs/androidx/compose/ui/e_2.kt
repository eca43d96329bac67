// Stand-in for the shipped build's obfuscated name of Compose UI's Modifier as the app's compiled
// composables use it: e_2 is a Modifier, a_2.c the empty modifier (Modifier.Companion) a chain starts
// from; of() gives any Modifier under this name; r chains another modifier after this one (then).
package androidx.compose.ui

interface e_2 : Modifier {
    fun r(other: Modifier): e_2 = of(this then other)

    object a_2 {
        @JvmField
        val c: e_2 = of(Modifier)
    }

    class Wrapped(val modifier: Modifier) : e_2, Modifier by modifier

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): e_2 = modifier as? e_2 ?: Wrapped(modifier)
    }
}
