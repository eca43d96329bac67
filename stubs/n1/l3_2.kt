// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's State: hands on to
// androidx.compose.runtime.State (its value is read).
package n1

interface l3_2<T> : androidx.compose.runtime.State<T>
