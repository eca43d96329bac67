package co.sylavik.app.ui.views

import java.util.TimerTask

/**
 * Runs the bubble's countdown every tick and cancels itself once the offer has expired.
 */
class CountdownTimerTask(private val controller: CountdownLogic) : TimerTask() {
    override fun run() {
        if (!controller.tick()) {
            cancel()
        }
    }
}
