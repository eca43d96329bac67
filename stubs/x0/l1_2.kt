// Stand-in for a shipped-build (obfuscated) name of Compose foundation's PaddingValues: the
// PaddingValues stand-in itself.
package x0

typealias l1_2 = androidx.compose.foundation.layout.PaddingValues
