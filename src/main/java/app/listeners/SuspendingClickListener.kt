/*
 * Turns each click into a new coroutine, launched on GlobalScope with the given context, that runs
 * the suspending handler with the clicked view.
 */
package app.listeners

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SuspendingClickListener(
	val context: CoroutineContext,
	val handler: suspend CoroutineScope.(View?) -> Unit
) : View.OnClickListener {

	override fun onClick(view: View?) {
		GlobalScope.launch(context) {
			handler(view)
		}
	}

}
