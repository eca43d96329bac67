package app.mvi

import app.mvi2.Consumer2
import app.mvi2.MviContainer
import app.store.MultiTaskCallable
import app.task.Task2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import mvi.SideEffectConsumer

/**
 * The container's states as a flow that starts with the current state. Collecting it registers a
 * state subscriber, which the container feeds on the UI thread; the subscription ends when
 * [scope] no longer collects it.
 */
fun <S : Any, E : Any> MviContainer<S, E>.stateFlow(scope: CoroutineScope): StateFlow<S> {
    val container = this
    return callbackFlow<S> {
        val subscription = container.Subscription()
        container.stateLock.lock()
        try {
            container.stateSubscribers[subscription] = Consumer2<S> { trySend(it) }
        } finally {
            container.stateLock.unlock()
        }
        awaitClose { subscription.unsubscribe() }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), container.state)
}

/**
 * The container's side effects as a flow. Effects that were posted while nobody collected are
 * delivered first, on the UI thread.
 */
@Suppress("UNCHECKED_CAST")
fun <S : Any, E : Any> MviContainer<S, E>.sideEffectFlow(): Flow<E> {
    val container = this
    return callbackFlow<E> {
        val subscription = container.Subscription()
        val consumer = SideEffectConsumer<E> { trySend(it) }
        container.sideEffectLock.lock()
        try {
            container.sideEffectSubscribers[subscription] = consumer
        } finally {
            container.sideEffectLock.unlock()
        }
        Task2.call(MultiTaskCallable(22, container, consumer), Task2.UI_THREAD_EXECUTOR, container.taskScheduler.register())
        awaitClose { subscription.unsubscribe() }
    }
}
