/*
 * Renders NotificationAlarmImage as a three-argument content lambda; the scope and incoming
 * changed values are unused.
 */
package app.onboarding.notificationalert

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import n1.h_2
import co.sylavik.shared.data.OnboardingStepNotificationAlert.AnimatedNotification
import r0.y_2

class NotificationAlarmVisibleLambda(
    private val notifications: AnimatedNotification,
    private val modifier: Modifier,
    private val flags: Int
) : Lambda<Unit>(3), Function3<y_2, h_2, Int, Unit> {
    override fun invoke(scope: y_2, composer: h_2, changed: Int) {
        // Only the bits under 0x70 are kept and 8 is added, e.g. flags 0x7f becomes 0x78;
        // defaultsChanged is always 0.
        val updatedFlags = flags and 0x70 or 8
        NotificationAlarmImage(
            notifications = notifications,
            modifier = modifier,
            composer = composer,
            changed = updatedFlags,
            defaultsChanged = 0
        )
    }
}
