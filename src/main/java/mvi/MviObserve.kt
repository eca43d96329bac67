package mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.mvi.MviSubscribeContinuation
import app.mvi2.Presenter
import kotlinx.coroutines.launch

/**
 * Follows the presenter's states and side effects while [lifecycle] is at least STARTED, until it
 * is destroyed.
 */
@Suppress("UNCHECKED_CAST")
fun <S : Any, E : Any> Presenter<S, E>.observe(
    lifecycle: Lifecycle,
    handleState: (S) -> Unit,
    handleEffect: (E) -> Unit,
) {
    val presenter = this as Presenter<Any, Any>
    lifecycle.coroutineScope.launch {
        MviSubscribeContinuation(lifecycle, presenter, { handleState(it as S) }, { handleEffect(it as E) }).subscribe()
    }
}
