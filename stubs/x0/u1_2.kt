// Stand-in for a shipped-build (obfuscated) name of Compose's RowScope, the receiver of a button's or
// row's content lambda: the RowScope stand-in itself.
package x0

typealias u1_2 = androidx.compose.foundation.layout.RowScope
