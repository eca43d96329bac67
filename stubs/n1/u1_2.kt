// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's snapshot int state (a
// MutableIntState that is also read as a State<Int>): hands on to androidx.compose.runtime; a writes
// and e reads its int value (n1_2).
package n1

interface u1_2 : n1_2
