package mvi

import app.dispatch6.DispatchingCallback
import app.mvi2.Action
import app.mvi2.MviContainer
import co.sylavik.shared.data.OnboardingStepNotificationAlert
import notificationalert.NotificationAlertMviHost
import notificationalert.NotificationAlertState

/**
 * Fills the notification alert screen's state from the step's alert: the alert's reducer
 * (DispatchingCallback 6, StepDispatcher 2) with the host's step.
 */
class InitializeAction(
    private val host: NotificationAlertMviHost,
    private val alert: OnboardingStepNotificationAlert
) : Action<NotificationAlertState, Any> {
    override fun apply2(container: MviContainer<NotificationAlertState, Any>) {
        DispatchingCallback(6, host.step, alert).apply2(container)
    }
}
