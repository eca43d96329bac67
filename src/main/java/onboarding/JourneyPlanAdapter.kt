/*
 * Shows a journey plan as a RecyclerView list in which each week takes two rows: a header with the
 * week's name, then a row with up to two habits, each with a Picasso-loaded image and a name. The
 * row type follows from the parity of the position, and onBindViewHolder maps each position back
 * to its week. onCreateViewHolder inflates the matching data-binding layout and wraps it in a
 * header or habits holder, and only the habits holder gets Picasso.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import co.sylavik.app.R
import co.sylavik.shared.data.OnboardingStepJourneyPlan
import com.squareup.picasso.Picasso
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowBinding as JourneyPlanHabitsRowBinding
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowHeaderBinding as JourneyPlanHabitsRowHeaderBinding

class JourneyPlanAdapter(private val picasso: Picasso, private val weeks: List<OnboardingStepJourneyPlan.Week>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must agree with the parity test in onBindViewHolder: position 0 is week 0's header and
     * position 1 is its habits row.
     */
    override fun getItemViewType(position: Int): Int {
        // Evens for headers, Odds for habits
        return if (position % 2 == 0) TYPE_HEADER else TYPE_HABITS
    }

    override fun getItemCount(): Int {
        // There are two rows per week, so three weeks give six rows and an empty list shows
        // nothing.
        return weeks.size * 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = if (position % 2 == 0) TYPE_HEADER else TYPE_HABITS
        // Both rows of a week map to the same week index. For a header at p=4, the index is
        // 4-(0+4)/2=2. For a habits row at p=5, it is 5-(1+5)/2=2.
        val index = position - (viewType.dec() + position) / 2
        val week = weeks[index]
        when (viewType) {
            TYPE_HEADER -> {
                val headerViewHolder = holder as JourneyPlanHeaderViewHolder
                headerViewHolder.binding.habitName1.text = week.name
            }
            TYPE_HABITS -> {
                val habitsViewHolder = holder as JourneyPlanHabitsViewHolder
                val habits = week.habits
                // A habits row needs at least one habit, because an empty habits list throws
                // IndexOutOfBoundsException here.
                val habit1 = habits[0]
                habitsViewHolder.binding.run {
                    val image1 = this.image1

                    habitsViewHolder.picasso.load(habit1.image)
                            .into(image1, null)
                    habitName1.text = habit1.habitName

                    if (habits.size > 1) {
                        val habit2 = habits[1]
                        val image2 = this.image2

                        habitsViewHolder.picasso.load(habit2.image)
                                .into(image2, null)
                        habitName2.text = habit2.habitName
                    } else {
                        // Holders are recycled, so this cancels any pending load from an earlier
                        // week and clears the old image and name. Without it, a one-habit week
                        // could show a stale second habit.
                        habitsViewHolder.picasso.cancelRequest(this.image2)
                        this.image2.setImageDrawable(null)
                        habitName2.text = ""
                    }
                }
            }
            else -> throw IllegalStateException("Unknown type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val headerBinding = DataBindingUtil.inflate<JourneyPlanHabitsRowHeaderBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_onboarding_journey_plan_habits_row_header,
                        parent,
                        false,
                        null)
                JourneyPlanHeaderViewHolder(headerBinding)
            }

            TYPE_HABITS -> {
                val habitsBinding = DataBindingUtil.inflate<JourneyPlanHabitsRowBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_onboarding_journey_plan_habits_row,
                        parent,
                        false,
                        null)
                JourneyPlanHabitsViewHolder(habitsBinding, picasso)
            }
            else -> throw IllegalStateException("$viewType unknown")
        }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_HABITS = 2
    }
}
