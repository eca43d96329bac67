/*
 * Returns a suspend lambda that launches the cta's share deep link through the captured view's
 * context and ignores its own View argument.
 */
package app.postlist

import android.view.View
import members.MembersCta
import co.sylavik.app.SylaVikApplication
import kotlinx.coroutines.CoroutineScope

fun shareDeepLinkCoroutine(view: View, cta: MembersCta): suspend CoroutineScope.(View) -> Unit = {
    val deeplinkUrl = cta.shareDeepLink()
    SylaVikApplication.getComponent(view.context).createDeeplinkLauncher()
            .launchDeeplink(deeplinkUrl)
}
