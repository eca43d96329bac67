/*
 * Holds banner text and colours, and converts float sizes into whole thousandths.
 */
package app.ui.banner

import app.ui.shared.ColorUtils

class BannerUiModel(
    val title: String,
    val subtitle: String,
    startColor: Int,
    endColor: Int,
    val highlighted: Boolean,
    widthDp: Float,
    heightDp: Float
) {
    val startColor: Long = ColorUtils.toColor(startColor)
    val endColor: Long = ColorUtils.toColor(endColor)
    /**
     * Example: widthDp 1.5 gives width 3000 and radius 1500. toLong truncates toward zero.
     */
    val width: Long = (2 * widthDp * 1000f).toLong() // widthDp * 2 * 1000
    val height: Long = (heightDp * 1000f).toLong()
    val radius: Long = (widthDp * 1000f).toLong()
    /**
     * minHeight always equals height. For example, heightDp 2.0 gives 2000 for both.
     */
    val minHeight: Long = height
}
