package ritualview

import android.net.Uri
import androidx.compose.ui.graphics.Color
import co.sylavik.app.ui.screen.main.today.viewholder.currentritual.SkillThemeData
import co.sylavik.shared.data.enums.RitualType
import feed2.InProgressItem
import feed2.RitualHabitItem
import ritual.LaunchRitualItem

/**
 * What the current ritual card (CurrentRitualView) shows, as CurrentRitualViewHolder builds it
 * from a CurrentRitualItem: the ritual's name and type, the subtitle, the item in progress, the
 * habits, the launch button's state, the header's background video (null but for the built-in
 * headers), the header image's index, the header colour (the card's theme colour) and whether the
 * view already showed a ritual before this one.
 */
data class CurrentRitualViewModel(
    val name: String,
    val type: RitualType,
    val subtitle: String?,
    val currentRitual: InProgressItem?,
    val habits: List<RitualHabitItem>,
    val state: LaunchRitualItem?,
    val videoUri: Uri?,
    val imageIndex: Int,
    val color: Color,
    val wasBound: Boolean
) {
    /** The card is themed in the header colour. */
    val skillThemeData: SkillThemeData
        get() = SkillThemeData(color)
}
