/*
 * Asks the user to confirm skipping a goal. The content is built in init: the footnote is filled
 * with skipCount, and the Skip and Cancel buttons are routed to the listener. Neither button
 * dismisses the dialog itself.
 */
package app.clicks

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.d_2
import co.sylavik.app.R
import com.google.android.material.button.MaterialButton
import skipgoal.SkipGoalHandler

class SkipGoalDialog(
    context: Context,
    listener: SkipGoalHandler,
    skipCount: Int
) : d_2(context, 0) {

    /**
     * The constructor takes a SkipGoalHandler but stores it as a SkipGoalListener, so the handler
     * must implement that nested interface.
     */
    val listener: SkipGoalListener = listener

    init {
        setupUI(skipCount)
    }

    private fun setupUI(skipCount: Int) {
        val dialogContent = layoutInflater.inflate(R.layout.dialog_goal_skip, null)
        val skipPerJourneyExplanation = dialogContent.findViewById<TextView>(R.id.skipPerJourneyExplanation)
        // skipCount is turned into text before formatting, so the string resource receives "3" for
        // a count of 3.
        skipPerJourneyExplanation.text = getContext().getString(
            R.string.skip_goal_dialog_footnote, skipCount.toString()
        )
        val skipGoalCta = dialogContent.findViewById<MaterialButton>(R.id.skipGoalCta)
        val cancelCta = dialogContent.findViewById<MaterialButton>(R.id.cancelCta)
        skipGoalCta.setOnClickListener { listener.onSkipGoalClicked() }
        cancelCta.setOnClickListener { listener.onCancelClicked() }
        i(dialogContent)
    }

    interface SkipGoalListener {
        fun onSkipGoalClicked()
        fun onCancelClicked()
    }
}
