package app.onboarding.notificationalert

import kotlin.jvm.internal.Lambda
import s3.h0_2
import s3.j0_2
import x2.b0_2

/**
 * Applies the captured h0_2 value to each semantics receiver through j0_2.a.
 */
class SemanticsConfigLambda(
    private val semanticsConfig: h0_2
) : Lambda<Unit>(1), Function1<b0_2, Unit> {
    override fun invoke(semantics: b0_2) {
        j0_2.a(semantics, semanticsConfig)
    }
}
