/*
 * Recomposes NotificationAlarmImage with the captured notification and modifier on the composer it
 * receives.
 */
package app.onboarding.notificationalert

import androidx.compose.ui.Modifier
import g80.y0_2
import kotlin.jvm.internal.Lambda
import n1.h_2
import co.sylavik.shared.data.OnboardingStepNotificationAlert.AnimatedNotification

class NotificationAlarmImageLambda(
    private val notifications: AnimatedNotification,
    private val modifier: Modifier,
    private val flags: Int,
    private val changed: Int
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        // flags gets bit 1 set before y0_2.K; the captured changed field, not the ignored
        // parameter, is forwarded as defaultsChanged.
        val updatedFlags = y0_2.K(flags or 1)
        NotificationAlarmImage(
            notifications = notifications,
            modifier = modifier,
            composer = composer,
            changed = updatedFlags,
            defaultsChanged = this.changed
        )
    }
}
