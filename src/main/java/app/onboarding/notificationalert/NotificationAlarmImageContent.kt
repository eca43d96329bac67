/*
 * Draws the notification-alert illustration inside a constraint layout scope: a tinted device
 * frame, the alert card and the currently selected animated notification. Three references are
 * taken from the scope, and each child's modifier joins a reference with a constraint lambda; the
 * card is constrained against the notification's reference and the notification against the
 * frame's. Constraint lambdas are kept in the composer and rebuilt only when their reference
 * changes or the slot is empty. The selected notification comes from the index holder, and both
 * card and notification read visibility from visibleState.
 */
package app.onboarding.notificationalert

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import co.sylavik.app.R
import kotlin.jvm.internal.Lambda
import n1.h_2
import n1.n1_2
import onboarding.NotificationAlertConfig
import s3.f_2
import s3.n_2

class NotificationAlarmImageContent(
    private val layoutScope: n_2,
    private val onClick: Function0<Unit>,
    private val notifications: NotificationAlertConfig,
    private val index: n1_2,
    private val visibleState: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        // (changed and 0xb) xor 2 is zero only when the masked bits equal 2, e.g. changed 2 or 6
        // but not 14; only then, and if composer.i() is true, the body returns after composer.F().
        if ((changed and 0xb) xor 2 == 0 && composer.i()) {
            composer.F()
            return
        }
        layoutScope.c()
        // The scope's reference holder is created lazily before the references are made
        if (layoutScope.b == null) {
            layoutScope.b = layoutScope.b_2()
        }
        // Each layoutScope.b() call fills a separate variable; these three then anchor the frame,
        // the card and the notification.
        val frameRef = layoutScope.b()
        val cardRef = layoutScope.b()
        val notificationRef = layoutScope.b()

        // Device frame image, tinted with the theme's frame colour (so only alignment, scale and
        // alpha keep their defaults: mask 56)
        val frame = w2.d_2.a(R.drawable.img_onboarding_notification_permission_device_frame, composer)
        // The theme's deviceFrameColor resource is resolved through the composer and converted
        // with toULong into the Color used by the tint filter.
        val frameColor = Color(w2.b_2.a(notifications.theme().deviceFrameColor(), composer).toULong())
        t0.o0_2.a(
            frame,
            null,
            n_2.a(frameRef, ConstrainTopLayout),
            null,
            null,
            0.0f,
            ColorFilter.tint(frameColor),
            composer,
            56,
            56
        )

        val notificationList = notifications.animatedNotifications()
        val currentIndex = index.e()
        // getOrNull leaves selectedNotification null when the list is empty, the index is -1, or
        // it is past the end, e.g. index 3 in a three-item list.
        val selectedNotification = notificationList.getOrNull(currentIndex)
        // Visibility is read twice through isNotificationVisible, once for the card here and once
        // for the notification below.
        val visible = isNotificationVisible(visibleState)

        // Visible layout
        composer.v(1157296644)
        val changedConstraints = composer.K(notificationRef)
        var value = composer.x()
        val empty = h_2.a_2.a
        // The cached lambda is reused only when notificationRef is unchanged and the slot does not
        // hold the empty marker; otherwise a new ConstrainAnimatedLayout is built and stored.
        if (changedConstraints || value === empty) {
            value = ConstrainAnimatedLayout(notificationRef)
            composer.q(value)
        }
        composer.J()
        // The card is placed at cardRef, with the stored lambda constraining it against
        // notificationRef.
        NotificationAlertContent(
            modifier = n_2.a(cardRef, value as Function1<f_2, Unit>),
            visible = visible,
            composer = composer,
            changed = 0,
            defaultsChanged = 0
        )

        // Animated content
        val isVisible = isNotificationVisible(visibleState)
        composer.v(1157296644)
        val changedConstraints2 = composer.K(frameRef)
        value = composer.x()
        // Same caching rule as above, keyed on frameRef, so the dismiss constraints are rebuilt
        // only when the frame reference changes.
        if (changedConstraints2 || value === empty) {
            value = ConstrainDismissLayout(frameRef)
            composer.q(value)
        }
        composer.J()
        // The selected notification, possibly null, is placed at notificationRef and constrained
        // against the frame; changed is 8 here, whereas the card receives 0.
        NotificationAlarmContent(
            notifications = selectedNotification,
            modifier = n_2.a(notificationRef, value as Function1<f_2, Unit>),
            visible = isVisible,
            composer = composer,
            changed = 8,
            defaultsChanged = 0
        )
    }
}
