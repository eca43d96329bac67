/*
 * Attaches three anchors of the item to the matching anchors of its own constrain.c, with zero
 * margin each.
 */
package app.onboarding.notificationalert

import kotlin.jvm.internal.Lambda
import s3.f_2

object ConstrainTopLayout : Lambda<Unit>(1), Function1<f_2, Unit> {
    override fun invoke(constrain: f_2) {
        val parent = constrain.c
        a1.e_2.P(constrain.d, parent.b, 0.0f, 6)
        a1.e_2.P(constrain.f, parent.d, 0.0f, 6)
        y80.b_2.w(constrain.e, parent.c, 0.0f, 6)
    }
}
