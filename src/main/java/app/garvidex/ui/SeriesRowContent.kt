package app.garvidex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import resources.updateChangedFlags

class SeriesRowContent(val seriesIndex: Int, val label: String, val onClick: (String) -> Unit, val changedFlags: Int) : (Composer, Int) -> kotlin.Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 marks the call as forced, so SeriesRow recomposes instead of skipping.
        // SeriesRow is a source composable, composed through its compiled form (composer, flags).
        val row: @Composable () -> Unit = { SeriesRow(seriesIndex, label, onClick) }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
