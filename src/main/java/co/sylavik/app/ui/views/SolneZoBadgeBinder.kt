/*
 * Turns a live challenge and its status into the badge's colours, icon, state text and countdown.
 * bind first works out every value: whether the status is an upcoming one, the deadline, the
 * colours, the icon, the countdown visibility, and the whole days, hours and minutes from now to
 * the deadline. It then applies these to the binding's views, makes the badge visible, and last
 * picks the texts by status. The companion holds the badge colours as static fields for Java
 * callers, plus a helper that appends a participant count to a span builder.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.binding2.EditorialSolneZoBadgeBinding
import app.text2.TypefaceSpan
import app.ui.shared.SpanBuilder
import co.sylavik.app.R
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus
import co.sylavik.shared.util.RuntimeAssert
import livesession.SolneZo
import livesession.SolneZoModel
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * Binds a live challenge's badge (the binding's coloured background, state text, icon and
 * countdown) for a status, with the countdowns measured from [now]. The editorial cards bind it
 * through [bind]; ChallengeIntroActivity sets the same views itself with the colours below.
 */
class SolneZoBadgeBinder(val binding: EditorialSolneZoBadgeBinding, val now: DateTime) {

    /** The whole badge, hidden when a card has no live challenge. */
    val badgeView: View
        get() = binding.root

    /**
     * Upcoming and starting-soon challenges count down to their start (only a SolneZoModel has
     * one), the others to their end. Only the open state shows the countdown, and the joined
     * state when the challenge has no host.
     */
    fun bind(config: SolneZo, status: SolneZoStatus) {
        // A challenge counts as hostless only when it has neither a hosting user nor a hosting
        // company; that alone decides whether a joined badge shows its countdown.
        val hasNoHost = config.hostingUser == null && config.hostingCompany == null
        val upcoming = status == SolneZoStatus.UPCOMING || status == SolneZoStatus.UPCOMING_SUBSCRIBED ||
            status == SolneZoStatus.STARTING_SOON
        // For the three upcoming statuses, config must be a SolneZoModel, since the start time is
        // read through that type; every other status uses endDate.
        val deadline: DateTime = if (upcoming) (config as SolneZoModel).startDateTime else config.endDate
        val textColor = if (status == SolneZoStatus.JOINED) joinedTextColor else Color.WHITE
        // Every status not matched here, JOINED included, falls to the joined background.
        val bgColor = when {
            upcoming -> upcomingBackgroundColor
            status == SolneZoStatus.CLOSED -> closedBackgroundColor
            status == SolneZoStatus.OPEN -> openBackgroundColor
            else -> joinedBackgroundColor
        }
        // -1 marks no icon: only CLOSED and JOINED get one.
        val iconRes = when (status) {
            SolneZoStatus.CLOSED -> R.drawable.ic_locked_challenge
            SolneZoStatus.JOINED -> R.drawable.ic_joined_challenge
            else -> -1
        }
        val countDownVisibility = when {
            status == SolneZoStatus.OPEN -> View.VISIBLE
            status == SolneZoStatus.JOINED && hasNoHost -> View.VISIBLE
            else -> View.GONE
        }
        // Each value is the whole span in its own unit, not a remainder: 2 hours 30 minutes ahead
        // gives 0 days, 2 hours and 150 minutes, so the texts below show 2 hours.
        val days = Days.daysBetween(now, deadline).days
        val hours = Hours.hoursBetween(now, deadline).hours
        val minutes = Minutes.minutesBetween(now, deadline).minutes

        (binding.background.background as GradientDrawable).setColor(bgColor)
        val context = binding.state.context
        if (iconRes == -1) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
        }
        binding.state.setTextColor(textColor)
        binding.state.visibility = View.VISIBLE
        binding.background.visibility = View.VISIBLE
        binding.countdown.visibility = countDownVisibility
        // Every view is set visible again on each bind, so a badge hidden for a card with no live
        // challenge comes back when it is bound.
        binding.root.visibility = View.VISIBLE

        when {
            upcoming -> {
                // Only the largest non-zero unit is shown; under a minute reads as one minute.
                val resources = context.resources
                val countDownText = when {
                    days > 0 -> resources.getQuantityString(R.plurals.day, days, days)
                    hours > 0 -> resources.getQuantityString(R.plurals.hour, hours, hours)
                    // With under a minute left, minutes is 0 and is raised to 1. A deadline
                    // already passed makes minutes negative and takes the else branch, which
                    // reports through RuntimeAssert and leaves the count empty.
                    minutes >= 0 -> resources.getQuantityString(R.plurals.minute, maxOf(minutes, 1), maxOf(minutes, 1))
                    else -> {
                        RuntimeAssert.crashInDebug("Unhandled case for $status: ${TimeLeft(days, hours, minutes)}")
                        ""
                    }
                }
                binding.state.text = context.getString(R.string.live_challenge_coming, countDownText)
            }
            status == SolneZoStatus.CLOSED -> binding.state.text = context.getString(R.string.live_challenge_closed)
            status == SolneZoStatus.OPEN -> {
                binding.state.text = context.getString(R.string.live_challenge_open)
                val countDownText = when {
                    days > 0 -> context.getString(R.string.live_challenge_day_short, days)
                    hours > 0 -> context.getString(R.string.live_challenge_hour_short, hours)
                    minutes >= 0 -> context.getString(R.string.live_challenge_minute_short, maxOf(minutes, 1))
                    else -> {
                        RuntimeAssert.crashInDebug("Unhandled case for $status: ${TimeLeft(days, hours, minutes)}")
                        ""
                    }
                }
                // The label after the number follows the unit shown: a days label when days were
                // counted, otherwise the one for hours and minutes.
                val left = if (days > 0) R.string.live_challenge_left_days else R.string.live_challenge_left_hours_minutes
                // The number and the label each get their own typeface and colour span, with one
                // space between them.
                val builder = SpanBuilder()
                builder.openSpan(TypefaceSpan(ze0.i0_2.m()))
                builder.openSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)))
                builder.text.append(countDownText)
                builder.closeSpan()
                builder.closeSpan()
                builder.openSpan(TypefaceSpan(Typeface.SANS_SERIF))
                builder.openSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.brownish_grey_two)))
                builder.text.append(" ")
                builder.text.append(context.getString(left))
                binding.countdown.text = builder.build()
            }
            else -> {
                // Clearing the countdown here stops text from an earlier open bind from lingering
                // under the joined text.
                binding.state.text = context.getString(R.string.live_challenge_joined)
                binding.countdown.text = ""
            }
        }
    }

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
         * Appends the number of participants to a badge's countdown text, followed by a separator
         * when more text (the time left) comes after it.
         */
        @JvmStatic
        fun appendLeftTime(context: Context, builder: SpanBuilder, participants: Int, followedByTime: Boolean) {
            builder.text.append(
                context.resources.getQuantityString(R.plurals.live_challenge_participants, participants, participants)
            )
            // With 12 participants and followedByTime true, the text gets the plural string for
            // 12, then a bullet between spaces.
            if (followedByTime) {
                builder.text.append(" \u2022 ")
            }
        }
    }
}
