package util

import android.os.Handler
import android.os.Looper

/**
 * Checks [condition] up to [maxTries] times, [intervalMillis] apart, on the main thread, starting
 * when [retryRunnable] is posted. Once a check passes it stops; when the last check fails too,
 * [onNotMet] runs and then [onRetry].
 */
class RetryWorker(
    val operation: RetryOperation,
    val condition: () -> Boolean,
    val maxTries: Int,
    val intervalMillis: Long,
    val onNotMet: () -> Unit,
    val onRetry: () -> Unit,
) {
    val handler = Handler(Looper.getMainLooper())
    var tries = 0
    val retryRunnable: Runnable = Runnable { operation.tryOnce(this) }
}

/** One try of a [RetryWorker]: check, then stop, schedule the next try, or give up. */
object RetryOperation {
    fun tryOnce(worker: RetryWorker) {
        if (worker.condition()) return
        worker.tries++
        if (worker.tries < worker.maxTries) {
            worker.handler.postDelayed(worker.retryRunnable, worker.intervalMillis)
        } else {
            worker.onNotMet()
            worker.onRetry()
        }
    }
}
