package app.onboarding.notificationalert

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import co.sylavik.app.R
import kotlin.jvm.internal.Lambda
import n1.h_2
import r0.y_2

/**
 * Clips the captured modifier to the shape e1.h_2.b(22), adds the notification background colour
 * through c_2.c, and passes the result to u60.a_2.g; scope and changed are unused.
 */
class NotificationCardContent(
    private val modifier: Modifier
) : Lambda<Unit>(3), Function3<y_2, h_2, Int, Unit> {
    override fun invoke(scope: y_2, composer: h_2, changed: Int) {
        val shape = e1.h_2.b(22)
        u60.a_2.g(
            androidx.compose.foundation.c_2.c(
                modifier.clip(shape),
                w2.b_2.a(R.color.onboarding_notification_alert_notification_background, composer)
            ),
            composer,
            0
        )
    }
}
