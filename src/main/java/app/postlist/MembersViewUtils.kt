/*
 * Wires a horizontal avatars view to a members model. It installs a listener that hides the view
 * when space runs out and launches the share deep link on invite, then pushes the avatars, accent
 * color and call-to-action text.
 */
package app.postlist

import android.graphics.Color
import android.view.View
import app.ui.shared.ColorUtils
import members.MembersDataBase
import co.sylavik.app.R
import co.sylavik.app.SylaVikApplication
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert

fun bindMembers(view : HorizontalAvatarsView, data : MembersDataBase, showAllMembers: Boolean?) {
    val cta = data.ctaData()

    // Without cta data, the view is left untouched and a debug assertion fires.
    if (cta == null) {
        RuntimeAssert.crashInDebugAndLogWtf("Expected cta data to be non null")
        return
    }
    view.setListener(object : HorizontalAvatarsView.AvatarsListener{
        override fun onNotEnoughWidth() {
            view.visibility = View.GONE
            Ln.wtf("MembersViewUtil", "Not enough screen width to fit ctaText:" + cta.ctaText())
        }
        override fun onInvite() {
            val deeplinkUrl = cta.shareDeepLink()
            SylaVikApplication.getComponent(view.context).createDeeplinkLauncher()
                    .launchDeeplink(deeplinkUrl)
        }

    })
    val avatarUrls = data.avatars()
    // A cta color that cannot be parsed falls back to transparent.
    val accentColor = ColorUtils.parseColorOrDefault(Color.TRANSPARENT, cta.ctaColor())
    val ctaText = cta.ctaText().let {
        // A null or blank cta text becomes the localized invite string.
        return@let if (it.isNullOrBlank()) view.context.getString(R.string.invite) else it
    }
    view.setAvatars(avatarUrls, accentColor, ctaText, showAllMembers)
}
