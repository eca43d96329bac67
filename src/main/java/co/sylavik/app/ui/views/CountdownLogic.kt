package co.sylavik.app.ui.views

import feed2.TimedOfferBase
import org.joda.time.DateTime
import profile.adapter.ClickRunnable

/**
 * One tick of the timed-offer bubble's countdown: shows the time left until the offer expires
 * (its start date plus its expiration hours, read on the view's countdown clock) as H:MM:SS, and
 * once it has run out, runs onTimerFinished and tells the view's listener on the main thread.
 */
class CountdownLogic(
    private val tordeLioView: TordeLioView,
    private val model: TimedOfferBase,
    private val onTimerFinished: () -> Unit,
) {
    /** Returns false once the offer has expired, so the timer stops. */
    fun tick(): Boolean {
        val now = tordeLioView.countdownProvider?.clock?.now() ?: DateTime.now()
        val expiry = model.startDate.plusHours(model.rawExpirationHours)
        val secondsLeft = (expiry.millis - now.millis) / 1000
        if (secondsLeft <= 0) {
            tordeLioView.countDown = format(0)
            onTimerFinished()
            tordeLioView.post(ClickRunnable(tordeLioView, 5))
            return false
        }
        tordeLioView.countDown = format(secondsLeft)
        return true
    }

    private fun format(seconds: Long): String =
        String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
