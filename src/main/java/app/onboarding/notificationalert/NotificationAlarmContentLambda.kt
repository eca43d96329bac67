/*
 * Recomposes NotificationAlarmContent with the captured notification, modifier and visibility,
 * using the composer it is given.
 */
package app.onboarding.notificationalert

import androidx.compose.ui.Modifier
import g80.y0_2
import kotlin.jvm.internal.Lambda
import n1.h_2
import co.sylavik.shared.data.OnboardingStepNotificationAlert.AnimatedNotification

class NotificationAlarmContentLambda(
    private val notifications: AnimatedNotification,
    private val modifier: Modifier,
    private val visible: Boolean,
    private val flags: Int,
    private val changed: Int
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    /**
     * The changed parameter is unused; flags gets bit 1 set and goes through y0_2.K, while
     * this.changed, the captured field, becomes defaultsChanged.
     */
    override fun invoke(composer: h_2, changed: Int) {
        NotificationAlarmContent(
            notifications = notifications,
            modifier = modifier,
            visible = visible,
            composer = composer,
            changed = y0_2.K(flags or 1),
            defaultsChanged = this.changed
        )
    }
}
