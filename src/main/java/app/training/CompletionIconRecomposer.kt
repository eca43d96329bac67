/*
 * Re-runs CompletionIcon with the stored completed flag, setting the lowest bit of the stored
 * changed bits.
 */
package app.training

import g80.y0_2

class CompletionIconRecomposer(
    private val completed: Boolean,
    private val changedBits: Int
) : Function2<n1.h_2, Int, Unit> {
    override fun invoke(composer: n1.h_2, flags: Int) {
        CompletionIcon(completed, composer, y0_2.K(changedBits or 1))
    }
}
