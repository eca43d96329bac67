/*
 * Explains to the user that a goal is related to one or more of their habits. The content is built
 * once, in init, from a layout. The habits are shown in a horizontal strip whose images load
 * through Picasso. The title and body texts are singular or plural depending on the list size.
 * Each of the two buttons only calls the listener, which decides what happens next, including
 * whether the dialog closes.
 */
package app.clicks

import android.widget.TextView
import androidx.appcompat.app.d_2
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.views.HabitsHorizontalScrollView
import co.sylavik.shared.data.UserHabit
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import goal.GoalRelatedHabitHandler

class GoalRelatedHabitDialog(
    activity: BaseActivity,
    listener: GoalRelatedHabitHandler,
    picasso: Picasso,
    val goalUserHabits: List<UserHabit>,
) : d_2(activity, 0) {

    /**
     * The constructor takes a GoalRelatedHabitHandler but stores it as a GoalRelatedHabitListener,
     * so the handler must implement that nested interface.
     */
    val listener: GoalRelatedHabitListener = listener

    init {
        setupUI(picasso)
    }

    private fun setupUI(picasso: Picasso) {
        // The layout is inflated with a null parent, so layout params from the root of the XML are
        // not resolved against a parent.
        val dialogContent = layoutInflater.inflate(R.layout.dialog_goal_related_habit, null)
        val headerImage = dialogContent.findViewById<HabitsHorizontalScrollView>(R.id.habitsHorizontalScrollView)
        val headerTitle = dialogContent.findViewById<TextView>(R.id.relatedHabitTitle)
        val headerExplanation = dialogContent.findViewById<TextView>(R.id.relatedHabitExplanation)
        // Singular texts only for exactly one habit; any other count uses the plural texts
        val hasSingleRelatedHabit = goalUserHabits.size == 1
        // The full list goes to the strip. The size check below only chooses the wording, for
        // example one habit gives the singular texts and two or more give the plural texts.
        headerImage.setHabits(picasso, goalUserHabits)
        if (hasSingleRelatedHabit) {
            headerTitle.setText(R.string.goal_related_habit_dialog_title)
            headerExplanation.setText(R.string.goal_related_habit_dialog_body)
        } else {
            headerTitle.setText(R.string.goal_related_habit_dialog_title_plural)
            headerExplanation.setText(R.string.goal_related_habit_dialog_body_plural)
        }
        val showMyCurrentGoalCta = dialogContent.findViewById<MaterialButton>(R.id.showMyCurrentGoalCta)
        val closeCta = dialogContent.findViewById<MaterialButton>(R.id.closeCta)
        // Neither click handler dismisses the dialog.
        showMyCurrentGoalCta.setOnClickListener { listener.onShowMyCurrentGoalClicked() }
        closeCta.setOnClickListener { listener.onCloseClicked() }
        i(dialogContent)
    }

    interface GoalRelatedHabitListener {
        fun onShowMyCurrentGoalClicked()
        fun onCloseClicked()
    }

    companion object {
        /** The theme the dialog is built with: 0, the context's own dialog theme. */
        const val DEFAULT_THEME = 0
    }
}
