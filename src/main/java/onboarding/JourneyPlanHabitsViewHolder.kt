package onboarding

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowBinding as JourneyPlanHabitsRowBinding

/**
 * View holder for onboarding journey plan habits.
 *
 * @param binding Habits row binding.
 * @param picasso Loads the habit images.
 *
 */
class JourneyPlanHabitsViewHolder(val binding: JourneyPlanHabitsRowBinding, val picasso: Picasso) : RecyclerView.ViewHolder(binding.root)
