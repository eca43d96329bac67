@file:JvmName("TaskCoroutines")

package coroutines

import app.task.Task2
import app.task.TaskCompletionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Starts [block] as a coroutine at once on the calling thread and gives a task that completes
 * with its result, or fails with what it throws.
 */
fun <T> launchTask(block: suspend () -> T): Task2<T> {
    val source = TaskCompletionSource<T>()
    block.startCoroutine(Continuation(EmptyCoroutineContext) { result ->
        result.fold({ source.setResult(it) },
                { source.setError(it as? Exception ?: RuntimeException(it)) })
    })
    return source.task
}
