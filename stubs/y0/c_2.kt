// Stand-in for a shipped-build (obfuscated) name of Compose foundation's LazyItemScope, the receiver
// of a lazy list item's content (with the item's index): the LazyItemScope stand-in itself.
package y0

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
