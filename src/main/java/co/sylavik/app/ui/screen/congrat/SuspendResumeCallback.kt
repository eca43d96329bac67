/*
 * Resumes a suspended coroutine once media reports it has finished, unless the coroutine is no
 * longer active.
 */
package co.sylavik.app.ui.screen.congrat

import kotlinx.coroutines.CancellableContinuation

import media.ResumeEvent
import media.ResumeListener

class SuspendResumeCallback(private val continuation: CancellableContinuation<Unit>) : ResumeListener {
    override fun onFinished(event: ResumeEvent?) {
        if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
    }
}
