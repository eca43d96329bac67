package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import app.binding2.EditorialSolneZoBadgeBinding
import app.ui.shared.SpanBuilder
import co.sylavik.app.R
import org.joda.time.DateTime

/**
 * The badge of a live challenge (its binding's background, state, icon and countdown), with the
 * time its countdowns are measured from. ChallengeIntroActivity sets the badge per status with
 * the colours below.
 */
class SolneZoBadge(val binding: EditorialSolneZoBadgeBinding, val now: DateTime) {

    companion object {
        @JvmField
        val upcomingBackgroundColor: Int = Color.parseColor("#3F51B5")

        @JvmField
        val closedBackgroundColor: Int = Color.parseColor("#757575")

        @JvmField
        val openBackgroundColor: Int = Color.parseColor("#E10000")

        @JvmField
        val joinedTextColor: Int = Color.parseColor("#1B5E20")

        @JvmField
        val joinedBackgroundColor: Int = Color.parseColor("#C8E6C9")

        /**
         * Appends the number of participants to the badge's countdown text, followed by a
         * separator when more text (the time left) comes after it.
         */
        @JvmStatic
        fun appendLeftTime(context: Context, builder: SpanBuilder, participants: Int, followedByTime: Boolean) {
            builder.text.append(
                context.resources.getQuantityString(R.plurals.live_challenge_participants, participants, participants)
            )
            if (followedByTime) {
                builder.text.append(" \u2022 ")
            }
        }
    }
}
