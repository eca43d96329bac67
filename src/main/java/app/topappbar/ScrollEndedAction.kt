package app.topappbar

import kotlinx.coroutines.CoroutineScope

/**
 * Executes a block within a [scope], typically triggering when a scroll interaction terminates.
 *
 * @param scope The [CoroutineScope] in which the [block] will be invoked.
 * @param block The suspendable function (lambda) to execute.
 */
internal suspend fun ScrollEndedAction(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    // Runs block with scope as receiver inside the caller's coroutine; nothing new is launched.
    scope.block()
}
