// Stand-in for a shipped-build (obfuscated) name of Compose Material's Colors as the decompiled
// composables read it: each colour as its packed long (b background, c error, d onBackground,
// e onError, f onPrimary, g onSecondary, h onSurface, i primary, j primaryVariant, k secondary,
// l secondaryVariant, m surface), handed on from the Material Colors stand-in.
package i1

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

class l0_2(private val colors: Colors) {
    private fun packed(color: Color): Long = color.value.toLong()

    fun b(): Long = packed(colors.background)
    fun c(): Long = packed(colors.error)
    fun d(): Long = packed(colors.onBackground)
    fun e(): Long = packed(colors.onError)
    fun f(): Long = packed(colors.onPrimary)
    fun g(): Long = packed(colors.onSecondary)
    fun h(): Long = packed(colors.onSurface)
    fun i(): Long = packed(colors.primary)
    fun j(): Long = packed(colors.primaryVariant)
    fun k(): Long = packed(colors.secondary)
    fun l(): Long = packed(colors.secondaryVariant)
    fun m(): Long = packed(colors.surface)
}
