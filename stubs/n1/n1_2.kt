// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's MutableIntState: hands on to
// androidx.compose.runtime.MutableIntState; e reads and a writes its int value.
package n1

interface n1_2 : c3_2, androidx.compose.runtime.MutableIntState {
    fun e(): Int = intValue

    override fun a(value: Int) {
        intValue = value
    }
}
