package notificationalert

import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.mvi2.Presenter
import text.TextFormatter

/**
 * The notification alert step's state holder: it starts with empty content, and the step's
 * initialize action fills the content from the step's alert (texts, animated notifications, style)
 * through [step]'s mapper. The screen shows its state; events are tracked through [analytics].
 */
class NotificationAlertMviHost(
    val presenter: NotificationPermissionPresenter,
    tracker: AnalyticsTracker
) : Presenter<NotificationAlertState, Any>(NotificationAlertContent.Builder().build()) {

    val analytics = Analytics(tracker)

    /** The alert's reducer reads its default texts from the strings and resolves the alert's own. */
    val step = NotificationAlertStep(NotificationAlertMapper(presenter.strings, TextFormatter()))
}
