package app.topappbar

import q2.o_2

/**
 * A [Function1] that wraps a nullable callback.
 * This avoids the need to manually perform null-checks through if-blocks at the call site.
 *
 * @param outerFunc The optional callback function.
 */
internal class NullableCallbackInvoker(
    private val outerFunc: ((o_2) -> Unit)?
) : (o_2) -> Unit {
    override fun invoke(token: o_2) {
        // When outerFunc is null, the token is dropped and nothing happens.
        outerFunc?.invoke(token)
    }
}
