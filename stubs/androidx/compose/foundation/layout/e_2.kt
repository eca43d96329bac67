// Stand-in for a shipped-build (obfuscated) class of Compose foundation's padding as the app's
// compiled composables call it; a set bit of the trailing mask leaves that value at its default (0):
// j padding(start 1, top 2, end 4, bottom 8), h padding(horizontal 1, vertical 2), f padding(all),
// a PaddingValues(horizontal 1, vertical 2); g padding(horizontal, vertical) and i padding(start, top,
// end, bottom) with every value given, e padding(paddingValues).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2 as UiModifier
import androidx.compose.ui.unit.Dp

object e_2 {
    private fun pick(value: Float, mask: Int, bit: Int): Dp = Dp(if (mask and bit != 0) 0f else value)

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        UiModifier.of(modifier.padding(pick(start, mask, 1), pick(top, mask, 2), pick(end, mask, 4), pick(bottom, mask, 8)))

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        UiModifier.of(modifier.padding(horizontal = pick(horizontal, mask, 1), vertical = pick(vertical, mask, 2)))

    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier =
        UiModifier.of(modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical)))

    @JvmStatic
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
        UiModifier.of(modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom)))

    @JvmStatic
    fun e(modifier: Modifier, padding: PaddingValues): UiModifier = UiModifier.of(modifier.padding(padding))

    @JvmStatic
    fun f(modifier: Modifier, all: Float): UiModifier = UiModifier.of(modifier.padding(Dp(all)))

    @JvmStatic
    fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = pick(horizontal, mask, 1), vertical = pick(vertical, mask, 2))
}
