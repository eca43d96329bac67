/*
 * Builds an AlertDialog that shows the habits added for a skill goal, with an explanatory footnote
 * and two buttons. The init block inflates dialog_goal_accepted, loads the habit strip with
 * Picasso and picks the footnote text. The invite button goes to SwitchClickListener with 0. The
 * continue button goes to ActionClickListener with 0, which dismisses the dialog and then calls
 * goalListener.onContinue().
 */
package app.clicks

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.animation.StringResourceHelper
import co.sylavik.app.R
import co.sylavik.app.ui.views.HabitsHorizontalScrollView
import co.sylavik.shared.data.SkillGoal
import co.sylavik.shared.data.Ritual
import co.sylavik.shared.data.UserHabit
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

class GoalAcceptedDialog(context: Context, val goalListener: GoalAcceptedListener, picasso: Picasso,
                         skillGoal: SkillGoal, ritual: Ritual, goalUserHabits: ArrayList<UserHabit>, isOnboarding: Boolean) : AlertDialog(context, 0) {
    val userHabits: List<UserHabit>

    interface GoalAcceptedListener {
        fun onInviteFriend()

        // The empty default lets implementers override only onInviteFriend.
        fun onContinue() {
        }
    }

    init {
        this.userHabits = goalUserHabits
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_goal_accepted, null)
        val habitsHorizontalScrollView = dialogLayout.findViewById<HabitsHorizontalScrollView>(R.id.habitsHorizontalScrollView)
        val addedHabitExplanation = dialogLayout.findViewById<TextView>(R.id.addedHabitExplanation)
        val singleUserHabit = goalUserHabits.size == 1
        habitsHorizontalScrollView.setHabits(picasso, goalUserHabits)
        // During onboarding, the footnote names the ritual: it uses the singular text for exactly
        // one habit and the plural text otherwise, zero included. Outside onboarding, it is the
        // skill goal's subtitle.
        addedHabitExplanation.text = if (isOnboarding) if (singleUserHabit) context.getString(R.string.goal_accepted_dialog_footnote, ritual.getName()) else context.getString(R.string.goal_accepted_dialog_footnote_plural, ritual.getName()) else StringResourceHelper.getSkillGoalSubtitle(context.resources, skillGoal)
        val inviteFriend = dialogLayout.findViewById<View>(R.id.inviteFriendCta) as MaterialButton
        val later = dialogLayout.findViewById<View>(R.id.continueCta) as MaterialButton
        inviteFriend.setOnClickListener(SwitchClickListener(this, 0))
        later.setOnClickListener(ActionClickListener(this, 0))
        i(dialogLayout)
    }
}
