package notificationalertui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import mvi.compose.collectState
import notificationalert.NotificationAlertContent
import notificationalert.NotificationAlertMviHost

/**
 * The notification alert step: the alert's title and text, a button that asks to turn
 * notifications on and one that skips the step. Shows nothing until the host holds the content.
 */
@Composable
fun NotificationAlertScreen(host: NotificationAlertMviHost, actions: NotificationAlertViewActions) {
    val state by host.collectState()
    val content = state as? NotificationAlertContent ?: return
    Column {
        Text(content.title.orEmpty())
        Text(content.text.orEmpty())
        Button(onClick = { actions.onEnableNotificationsClicked() }) {
            Text(content.positiveButtonText.orEmpty())
        }
        TextButton(onClick = { actions.onSkipClicked() }) {
            Text(content.negativeButtonText.orEmpty())
        }
    }
}
