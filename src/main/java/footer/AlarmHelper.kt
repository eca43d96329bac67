package footer

import app.congrat.scenes.DeeplinkLauncher

/**
 * Opens the deeplink of a tapped card footer (FooterCardBinder): fabDeeplinkFor gives the link to
 * open, or null when there is none, and run opens it through the app's deeplink launcher.
 */
class AlarmHelper(private val deeplinkLauncher: DeeplinkLauncher<*>) {

    fun fabDeeplinkFor(deeplink: String?): String? = deeplink?.takeIf { it.isNotBlank() }

    fun run(deeplink: String) {
        deeplinkLauncher.launchDeeplink(deeplink)
    }
}
