/*
 * Recomposes NotificationAlertContent with the captured modifier and visibility; flags gets bit 1
 * set through y0_2.K, and the captured changed field becomes defaultsChanged.
 */
package app.onboarding.notificationalert

import androidx.compose.ui.Modifier
import g80.y0_2
import kotlin.jvm.internal.Lambda
import n1.h_2

class NotificationAlertContentLambda(
    private val modifier: Modifier,
    private val visible: Boolean,
    private val flags: Int,
    private val changed: Int
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        val updatedFlags = y0_2.K(flags or 1)
        NotificationAlertContent(
            modifier = modifier,
            visible = visible,
            composer = composer,
            changed = updatedFlags,
            defaultsChanged = this.changed
        )
    }
}
