/*
 * Base view holder for skill level rows. It binds the shared fields through the parent class, then
 * shows the label view only for locked items.
 */
package co.sylavik.app.ui.screen.main.today.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import co.sylavik.app.R
import feed2.SkillLevelItem
import app.today2.TodayViewBase

abstract class BaseSkillLevelViewHolder<T : SkillLevelItem> constructor(
    parent: ViewGroup,
    layout: Int,
    presenter: TodayViewBase
) : BaseViewHolder<T>(parent, layout, presenter) {

    @BindView(R.id.label)
    lateinit var newLabel: TextView

    fun bindSkillLevel(skillLevelItem: T) {
        super.bind(skillLevelItem)

        // GONE rather than INVISIBLE, so unlocked rows keep no empty space.
        newLabel.visibility = if (skillLevelItem.isLocked) View.VISIBLE else View.GONE
    }
}
