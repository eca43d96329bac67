/*
 * Pins four anchors of the constrained item to the anchors of refs with zero margin, then sets
 * both dimensions to the same b0_2(w_2.c) value.
 */
package app.onboarding.notificationalert

import kotlin.jvm.internal.Lambda
import s3.b0_2
import s3.f_2
import s3.g_2
import s3.w_2

class ConstrainAnimatedLayout(
    private val refs: g_2
) : Lambda<Unit>(1), Function1<f_2, Unit> {
    override fun invoke(constrain: f_2) {
        y80.b_2.w(constrain.e, refs.c, 0.0f, 6)
        a1.e_2.P(constrain.d, refs.b, 0.0f, 6)
        a1.e_2.P(constrain.f, refs.d, 0.0f, 6)
        y80.b_2.w(constrain.g, refs.e, 0.0f, 6)
        val dimension = w_2.c
        constrain.b(b0_2(dimension))
        constrain.a(b0_2(dimension))
    }
}
