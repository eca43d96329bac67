package onboarding

import androidx.recyclerview.widget.RecyclerView
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowHeaderBinding as JourneyPlanHabitsRowHeaderBinding

/**
 * View holder for a week header row of the onboarding journey plan.
 *
 * @param binding Header row binding.
 *
 */
class JourneyPlanHeaderViewHolder(val binding: JourneyPlanHabitsRowHeaderBinding) : RecyclerView.ViewHolder(binding.root)
