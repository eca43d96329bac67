/*
 * Forwards a presenter's state and side-effect values to two callbacks, but only while the given
 * lifecycle is at least STARTED. subscribe suspends inside repeatOnLifecycle. Each time the
 * lifecycle reaches STARTED, it builds a launcher that starts two sibling coroutines in that
 * block's scope, one collecting states and one collecting effects. When the lifecycle drops below
 * STARTED, both are cancelled, and a new pair starts on the next STARTED.
 */
package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mvi2.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class MviSubscribeContinuation(
    private val lifecycleOwner: Lifecycle,
    private val container: Presenter<Any, Any>,
    private val onStateChanged: (Any) -> Unit,
    private val onEffect: (Any) -> Unit,
) {
    /**
     * Suspends until the lifecycle is destroyed or the calling coroutine is cancelled, so launch
     * it from a scope that outlives this call.
     */
    suspend fun subscribe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new launcher is created for each STARTED period, since the previous pair was
            // already cancelled.
            SubscribeLaunchContinuation(this, container, onStateChanged, onEffect).launch()
        }
    }

    private class SubscribeLaunchContinuation(
        private val scope: CoroutineScope,
        private val container: Presenter<Any, Any>,
        private val onStateChanged: (Any) -> Unit,
        private val onEffect: (Any) -> Unit,
    ) {
        fun launch() {
            // Here `this` is the scope of the newly launched coroutine, so the state flow is
            // requested with a scope that ends when this collection ends.
            scope.launch { CollectStateContinuation(this, container, onStateChanged).collect() }
            // Separate launches let each collect suspend on its own, so effects are not held back
            // by state collection.
            scope.launch { CollectEffectContinuation(container, onEffect).collect() }
        }

        private class CollectStateContinuation(
            private val scope: CoroutineScope,
            private val presenter: Presenter<Any, Any>,
            private val onStateChanged: (Any) -> Unit,
        ) {
            suspend fun collect() {
                presenter.container
                    .stateFlow(scope)
                    .collect(StateCollector(onStateChanged))
            }

            class StateCollector(
                private val onStateChanged: (Any) -> Unit,
            ) : FlowCollector<Any> {
                /**
                 * Runs the callback in the collecting coroutine, once per emitted state.
                 */
                override suspend fun emit(value: Any) {
                    onStateChanged(value)
                }
            }
        }

        private class CollectEffectContinuation(
            private val presenter: Presenter<Any, Any>,
            private val onEffect: (Any) -> Unit,
        ) {
            suspend fun collect() {
                val container = presenter.container
                container
                    .sideEffectFlow()
                    .collect(EffectCollector(onEffect))
            }

            class EffectCollector(
                private val onEffect: (Any) -> Unit,
            ) : FlowCollector<Any> {
                override suspend fun emit(value: Any) = onEffect(value)
            }
        }
    }
}
