/*
 * Runs one step of the alarm animation cycle: a visible notification stays 2500 ms before being
 * hidden, while a hidden one waits 1200 ms, moves the index on and is shown again.
 */
package app.onboarding.notificationalert

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import n1.n1_2
import onboarding.NotificationAlertConfig

suspend fun toggleAlarmAnimation(
    notifications: NotificationAlertConfig,
    visible: MutableState<Boolean>,
    index: n1_2
) {
    val isVisible = isNotificationVisible(visible)
    if (isVisible) {
        delay(2500)
    } else {
        delay(1200)
        // An empty list sets -1, the last position wraps to 0, otherwise one is added; with three
        // notifications, 2 becomes 0 and 1 becomes 2.
        if (notifications.animatedNotifications().isEmpty()) {
            index.a(-1)
        } else if (index.e() >= notifications.animatedNotifications().lastIndex) {
            index.a(0)
        } else {
            index.a(index.e() + 1)
        }
    }
    // Visibility is read again after the delay, so the flip uses the current state rather than
    // isVisible.
    visible.value = !isNotificationVisible(visible)
}
