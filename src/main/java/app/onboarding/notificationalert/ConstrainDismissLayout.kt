/*
 * Attaches three anchors of the constrained item to refs with the literal arguments 48, 17 and 18,
 * and sets one dimension from w_2.c.
 */
package app.onboarding.notificationalert

import kotlin.jvm.internal.Lambda
import s3.b0_2
import s3.f_2
import s3.g_2
import s3.w_2

class ConstrainDismissLayout(
    private val refs: g_2
) : Lambda<Unit>(1), Function1<f_2, Unit> {
    override fun invoke(constrain: f_2) {
        y80.b_2.w(constrain.e, refs.c, 48, 4)
        a1.e_2.P(constrain.d, refs.b, 17, 4)
        a1.e_2.P(constrain.f, refs.d, 18, 4)
        constrain.b(b0_2(w_2.c))
    }
}
