// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's MutableState: hands on to
// androidx.compose.runtime.MutableState (value read and written).
package n1

interface p1_2<T> : androidx.compose.runtime.MutableState<T>
