package app.garvidex.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SeriesRowContent(val seriesIndex: Int, val label: String, val onClick: (String) -> Unit, val changedFlags: Int) : (Composer, Int) -> kotlin.Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 marks the call as forced, so SeriesRow recomposes instead of skipping.
        SeriesRow(seriesIndex, label, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
