/*
 * Turns pay deeplinks into subscription purchases by registering one pattern in the handler map
 * and returning an empty legacy map. The pay consumer parses the link with PayDeepLink, logs a
 * purchase-initiated event, then starts the subscription.
 */
package co.sylavik.app.deeplink.handler

import app.analytics.AnalyticsTracker
import app.async.DefaultDialogCallback
import co.sylavik.app.billing.AndroidPurchaseManager
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import com.google.common.collect.ImmutableMap
import app.pay.deeplink.PayDeepLink
import app.util.ActionConsumer

class CongratReinforceDeeplinkHandler(source: BaseActivity, private val purchaseManager: AndroidPurchaseManager, private val analytics: AnalyticsTracker) : InterceptingDeeplinkHandler(source) {

    companion object {
        const val TAG = "CongratReinforceDeeplinkHandler"
    }

    override fun initHandlerMap(): ImmutableMap<String, ActionConsumer<String>> {
        return buildHandlerMap(ActionConsumer { processPay(it!!) })
    }

    /**
     * Legacy deeplinks are not supported.
     */
    override fun initHandlerLegacyMap(): ImmutableMap<String, ActionConsumer<String>> {
        return ImmutableMap.Builder<String, ActionConsumer<String>>().build()
    }

    fun buildHandlerMap(payConsumer: ActionConsumer<String>): ImmutableMap<String, ActionConsumer<String>> {
        val handlers = ImmutableMap.Builder<String, ActionConsumer<String>>()
        // @formatter:off
        handlers.put(".*(pay\\/).*$", payConsumer)
        // @formatter:on
        return handlers.build()
    }

    private fun processPay(deeplink: String) {
        try {
            // An IllegalArgumentException here is caught below and logged with the full link, so
            // no event is tracked and no purchase starts.
            val payDeepLink = PayDeepLink.parseOrThrow(deeplink)
            analytics.trackPurchaseInitiated(TAG,
                    "processPay", "subscribe", payDeepLink.productAliasOrId, deeplink)
            // Without a module in the link, "deeplink" is passed instead; the callback overrides
            // nothing from DefaultDialogCallback.
            purchaseManager.subscribe(payDeepLink.productAliasOrId, if (payDeepLink.module != null) payDeepLink.module!! else "deeplink", null,
                    object : DefaultDialogCallback() {})
        } catch (e: IllegalArgumentException) {
            Ln.wtf(TAG, "Invalid pay deeplink in script_congrat_reinforce: $deeplink")
        }
    }
}
