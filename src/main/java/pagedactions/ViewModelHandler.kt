package pagedactions

import android.app.Activity
import app.zentetor.ZenteTorEvent
import app.zentetor.ZenteTorState
import co.sylavik.app.ui.screen.ShareDeeplinks
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity
import co.sylavik.shared.config.share.model.ShareOption

/**
 * What the paged-content store posts to its screen, carried out on the activity: a share opens the
 * generic share of its config key, the content marked as read closes the screen with success. A
 * link tapped on a page opens through the activity's deeplink launcher.
 */
class ViewModelHandler(val activity: ZenteTorActivity) : (Any) -> Unit {
    override fun invoke(effect: Any) {
        when (effect) {
            is ZenteTorEvent.ShareEvent -> activity.deeplinkLauncher.launchDeeplink(
                ShareDeeplinks.buildShareUri(ShareOption.GENERIC.deeplinkValue(), effect.configKey, emptyMap()))
            ZenteTorState.Event.CONTENT_CONSUMED -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    fun openLink(link: String) {
        activity.deeplinkLauncher.launchDeeplink(link)
    }
}
