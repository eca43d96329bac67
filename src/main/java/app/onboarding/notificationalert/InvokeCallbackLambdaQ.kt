/*
 * Adapts a callback into a Lambda object; every invoke forwards to callback directly.
 */
package app.onboarding.notificationalert

import kotlin.jvm.internal.Lambda

class InvokeCallbackLambdaQ(
    private val callback: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
