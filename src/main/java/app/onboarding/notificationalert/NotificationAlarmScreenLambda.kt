/*
 * Recomposes NotificationAlarmScreen with the captured config, passing flags with bit 1 set
 * through y0_2.K; the incoming changed is ignored.
 */
package app.onboarding.notificationalert

import g80.y0_2
import kotlin.jvm.internal.Lambda
import n1.h_2
import onboarding.NotificationAlertConfig

class NotificationAlarmScreenLambda(
    private val notifications: NotificationAlertConfig,
    private val flags: Int
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        val updatedFlags = y0_2.K(flags or 1)
        NotificationAlarmScreen(
            notifications = notifications,
            composer = composer,
            changed = updatedFlags
        )
    }
}
