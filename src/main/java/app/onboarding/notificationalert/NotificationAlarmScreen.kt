package app.onboarding.notificationalert

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import co.sylavik.shared.data.OnboardingStepNotificationAlert.AnimatedNotification
import g80.y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import n1.h_2
import n1.n1_2
import onboarding.NotificationAlertConfig
import s3.n_2

/** Whether the animated notification is showing (toggleAlarmAnimation flips it). */
fun isNotificationVisible(visible: MutableState<Boolean>): Boolean = visible.value

/**
 * The notification alarm screen: the device frame with the alert card, and the step's
 * notifications taking turns on it (shown 2500 ms, hidden 1200 ms, the next one then), laid out in
 * one constraint layout scope. The visibility, the index and the animation loop are remembered; the
 * loop ends when the screen leaves the composition.
 */
fun NotificationAlarmScreen(notifications: NotificationAlertConfig, composer: h_2, changed: Int) {
    val restartComposer = composer.h(-1417253380)
    if ((changed and 1) == 0 && restartComposer.i()) {
        restartComposer.F()
    } else {
        val empty = h_2.a_2.a
        var visible = restartComposer.x()
        if (visible === empty) {
            visible = VisibleState(mutableStateOf(false))
            restartComposer.q(visible)
        }
        var index = restartComposer.x()
        if (index === empty) {
            index = IndexState(mutableIntStateOf(if (notifications.animatedNotifications().isEmpty()) -1 else 0))
            restartComposer.q(index)
        }
        visible as VisibleState
        index as IndexState
        // The loop starts once, with the states it flips, and is cancelled when the screen leaves
        // the composition.
        if (restartComposer.x() === empty) {
            val loop = CoroutineScope(Dispatchers.Default).launch {
                while (isActive) {
                    toggleAlarmAnimation(notifications, visible, index)
                }
            }
            restartComposer.q(object : RememberObserver {
                override fun onRemembered() {}
                override fun onForgotten() = loop.cancel()
                override fun onAbandoned() = loop.cancel()
            })
        }
        NotificationAlarmImageContent(n_2(), {}, notifications, index, visible).invoke(restartComposer, 0)
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = NotificationAlarmScreenLambda(notifications, changed)
    }
}

/**
 * The alert card on the device: its body (NotificationCardContent) in the card, shown while
 * visible.
 */
fun NotificationAlertContent(modifier: Modifier, visible: Boolean, composer: h_2, changed: Int, defaultsChanged: Int) {
    val restartComposer = composer.h(1902412671)
    if (visible) {
        NotificationAlertCard(
            content = { cardComposer: h_2, _: Int ->
                NotificationCardContent(modifier).invoke(object : r0.y_2 {}, cardComposer, 0)
            },
            composer = restartComposer,
            changed = 0
        )
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = NotificationAlertContentLambda(modifier, visible, changed, defaultsChanged)
    }
}

/** The indexed notification on the device, shown while visible; nothing without one. */
fun NotificationAlarmContent(
    notifications: AnimatedNotification?,
    modifier: Modifier,
    visible: Boolean,
    composer: h_2,
    changed: Int,
    defaultsChanged: Int
) {
    val restartComposer = composer.h(-606110128)
    if (visible && notifications != null) {
        NotificationAlarmImage(
            notifications = notifications,
            modifier = modifier,
            composer = restartComposer,
            changed = changed and 0x70 or 8,
            defaultsChanged = 0
        )
    }
    val scope = restartComposer.Z()
    if (scope != null && notifications != null) {
        scope.d = NotificationAlarmContentLambda(notifications, modifier, visible, changed, defaultsChanged)
    }
}

/** One notification as the device shows it: its title over its body. */
fun NotificationAlarmImage(
    notifications: AnimatedNotification,
    modifier: Modifier,
    composer: h_2,
    changed: Int,
    defaultsChanged: Int
) {
    val restartComposer = composer.h(1240517529)
    i1.j7_2.b(notifications.title.orEmpty(), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true,
        Int.MAX_VALUE, 1, null, null, restartComposer, 0, 0, 0)
    i1.j7_2.b(notifications.body.orEmpty(), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true,
        Int.MAX_VALUE, 1, null, null, restartComposer, 0, 0, 0)
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = NotificationAlarmImageLambda(notifications, modifier, changed, defaultsChanged)
    }
}

/** A text button: the label in the primary colour (the secondary one as its background); a tap runs onClick. */
fun NotificationAlarmText(
    changed: Int,
    primaryColor: Long,
    secondaryColor: Long,
    composer: h_2,
    label: String,
    onClick: Function0<Unit>
) {
    val restartComposer = composer.h(-2094339158)
    i1.j7_2.b(label, androidx.compose.foundation.c_2.c(Modifier.clickable(onClick = onClick), secondaryColor),
        primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, null,
        restartComposer, 0, 0, 0)
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = NotificationAlarmTextLambda(y0_2.K(changed), primaryColor, secondaryColor, label, onClick)
    }
}

/** The visibility state the screen remembers, as the decompiled composables read it. */
private class VisibleState(state: MutableState<Boolean>) : MutableState<Boolean> by state

/** The notification index the screen remembers, as the decompiled composables read it. */
private class IndexState(state: MutableIntState) : n1_2, MutableIntState by state
