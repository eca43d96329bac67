// Stand-in for Compose UI's LayoutCoordinates under the shipped build's obfuscated name (q2.o_2),
// with the members the decompiled layout callbacks call: j isAttached, d0 the parent's coordinates
// (null at the root), z localPositionOf (offsets packed into a long as c2.c_2 packs them).
package q2

import androidx.compose.ui.layout.LayoutCoordinates

interface o_2 : LayoutCoordinates {
    fun j(): Boolean = isAttached

    fun d0(): o_2?

    fun z(sourceCoordinates: o_2, relativeToSource: Long): Long
}
