// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's int state as its writers
// see it: a sets the int value. n1_2 (the MutableIntState stand-in) is one.
package n1

interface c3_2 {
    fun a(value: Int)
}
