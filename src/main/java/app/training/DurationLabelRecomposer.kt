/*
 * Re-runs DurationLabel with the stored modifier, minutes and default bits, setting the lowest bit
 * of the stored changed bits.
 */
package app.training

import g80.y0_2

class DurationLabelRecomposer(
    private val modifier: androidx.compose.ui.e_2?,
    private val minutes: Int,
    private val changedBits: Int,
    private val defaultBits: Int
) : Function2<n1.h_2, Int, Unit> {
    override fun invoke(composer: n1.h_2, flags: Int) {
        val changed = y0_2.K(changedBits or 1)
        DurationLabel(modifier, minutes, composer, changed, defaultBits)
    }
}
