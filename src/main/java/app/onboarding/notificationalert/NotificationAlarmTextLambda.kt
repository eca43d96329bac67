/*
 * Recomposes NotificationAlarmText with the captured colours, label and onClick; flags gets bit 1
 * set through y0_2.K, and arguments are positional.
 */
package app.onboarding.notificationalert

import g80.y0_2
import kotlin.jvm.internal.Lambda
import n1.h_2

class NotificationAlarmTextLambda(
    private val flags: Int,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val label: String,
    private val onClick: Function0<Unit>
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        NotificationAlarmText(
            y0_2.K(flags or 1),
            primaryColor,
            secondaryColor,
            composer,
            label,
            onClick
        )
    }
}
