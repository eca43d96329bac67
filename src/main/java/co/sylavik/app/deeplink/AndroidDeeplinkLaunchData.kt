package co.sylavik.app.deeplink

/**
 * How the screen a deeplink opens is started: for a result, under a request code and with extras,
 * or plainly.
 */
data class AndroidDeeplinkLaunchData(
    val forResult: Boolean,
    val requestCode: Int,
    val extras: Map<String, Any?>
) : app.links.DeeplinkLaunchData {
    companion object {
        @JvmStatic
        fun forResult(requestCode: Int, extras: HashMap<String, Any?>): AndroidDeeplinkLaunchData =
            AndroidDeeplinkLaunchData(true, requestCode, extras)

        @JvmStatic
        fun notForResult(): AndroidDeeplinkLaunchData = AndroidDeeplinkLaunchData(false, -1, emptyMap())
    }
}
