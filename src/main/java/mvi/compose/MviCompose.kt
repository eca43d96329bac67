package mvi.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import app.mvi.sideEffectFlow
import app.mvi.stateFlow
import app.mvi2.Presenter

/**
 * The presenter's state for a composable: it starts with the container's current state and
 * follows every state the container posts while the composable is shown.
 */
@Composable
fun <S : Any, E : Any> collectState(host: Presenter<S, E>): State<S> =
    produceState(host.container.state, host) {
        host.container.stateFlow(this).collect { value = it }
    }

@Composable
@JvmName("collectPresenterState")
fun <S : Any, E : Any> Presenter<S, E>.collectState(): State<S> = collectState(this)

/**
 * Hands every side effect the presenter posts to [onEffect] while the composable is shown; a new
 * [key] restarts the collection.
 */
@Composable
fun <S : Any, E : Any> CollectEffects(host: Presenter<S, E>, key: Any? = null, onEffect: suspend (E) -> Unit) {
    val currentOnEffect by rememberUpdatedState(onEffect)
    LaunchedEffect(host, key) {
        host.container.sideEffectFlow().collect { currentOnEffect(it) }
    }
}

@Composable
fun <S : Any, E : Any> Presenter<S, E>.CollectEffects(onEffect: suspend (E) -> Unit) =
    CollectEffects(this, null, onEffect)
