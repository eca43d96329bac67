package onboarding

import co.sylavik.app.R
import co.sylavik.shared.data.OnboardingStepNotificationAlert
import co.sylavik.shared.data.OnboardingStepNotificationAlert.AnimatedNotification

/**
 * What the notification alarm screen shows for a notification alert step: the notifications that
 * take turns on the device, and the theme the device is drawn in (the dark one under a dark
 * scrim).
 */
class NotificationAlertConfig(private val step: OnboardingStepNotificationAlert) {

    fun animatedNotifications(): List<AnimatedNotification> = step.animatedNotifications.orEmpty()

    fun theme(): Theme = if (step.hasDarkScrim()) Theme.DARK else Theme.LIGHT

    /** The device frame's colour resource per theme. */
    enum class Theme(private val deviceFrameColorRes: Int) {
        LIGHT(R.color.black),
        DARK(R.color.white);

        fun deviceFrameColor(): Int = deviceFrameColorRes
    }
}
