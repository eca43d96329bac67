/*
 * A shared function object whose invocation always returns null.
 */
package app.camera4

import kotlin.jvm.functions.Function0

object NullProvider: Function0<Nothing?> {
    override fun invoke() = null
}
