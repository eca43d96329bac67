package co.sylavik.app.deeplink.handler

import app.analytics.AnalyticsTracker
import app.async.DefaultDialogCallback
import co.sylavik.app.billing.AndroidPurchaseManager
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import com.google.common.collect.b0_2
import app.pay.deeplink.PayDeepLink
import app.util.ActionConsumer

/**
 * Handles only pay deeplinks, by starting a subscription.
 */
class CongratReinforceDeeplinkHandler(source: BaseActivity, private val purchaseManager: AndroidPurchaseManager, private val analytics: AnalyticsTracker) : InterceptingDeeplinkHandler(source) {

    companion object {
        const val TAG = "CongratReinforceDeeplinkHandler"
    }

    override fun initHandlerMap(): b0_2<String, ActionConsumer<String>> {
        return buildHandlerMap(ActionConsumer { processPay(it!!) })
    }

    /**
     * Legacy deeplinks are not supported.
     */
    override fun initHandlerLegacyMap(): b0_2<String, ActionConsumer<String>> {
        // An empty map, so no legacy deeplink matches here.
        return b0_2.a_2<String, ActionConsumer<String>>().b()
    }

    fun buildHandlerMap(payConsumer: ActionConsumer<String>): b0_2<String, ActionConsumer<String>> {
        val handlers = b0_2.a_2<String, ActionConsumer<String>>()
        // @formatter:off
        handlers.g(".*(pay\\/).*$", payConsumer)
        // @formatter:on
        return handlers.b()
    }

    /**
     * A link that PayDeepLink rejects is only logged, so neither tracking nor a purchase happens.
     * Tracking runs before subscribe.
     */
    private fun processPay(deeplink: String) {
        try {
            val payDeepLink = PayDeepLink.parseOrThrow(deeplink)
            analytics.trackPurchaseInitiated(TAG,
                    "processPay", "subscribe", payDeepLink.productIdOrAlias, deeplink)
            // The module falls back to "deeplink" when the link has none.
            purchaseManager.subscribe(payDeepLink.productIdOrAlias, if (payDeepLink.module != null) payDeepLink.module!! else "deeplink", null,
                    object : DefaultDialogCallback() {})
        } catch (e: IllegalArgumentException) {
            Ln.wtf(TAG, "Invalid pay deeplink in script_congrat_reinforce: $deeplink")
        }
    }
}
