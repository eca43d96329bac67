/*
 * Runs subscription purchases for one activity: subscribe checks whether the user already holds
 * the requested product, records a result listener in a map shared under a lock, and then either
 * starts the store billing flow or, when the bypass setting is on, builds a local purchase and
 * activates it at once. Activation goes through purchaseManager.observePurchase, and
 * PurchaseCompletionListener turns its outcome into one callback call, optionally consuming the
 * purchase token first. The dialog methods pick between a deeplink, a full-screen fragment and a
 * simple inflated dialog, and each unlock path ends in subscribeWithListener. The manager observes
 * the activity's lifecycle from construction and drops its map entry on destroy, and
 * launchPurchase sets sphereRequestCode before opening the dialog so that the success dialog can
 * return it.
 */
package co.sylavik.app.billing

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.b2_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.billing.Purchase
import co.sylavik.shared.billing.PurchaseManager
import co.sylavik.shared.data.SphereDialogsConfigMap

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.auth.UserAuthManager
import app.async.AndroidBilling
import app.async.InventoryManager
import app.async.PurchaseCallback
import app.async.PurchaseResultListener
import app.async.PurchaseCancelManager
import billing.PurchaseEnvironmentProvider
import app.async.DialogCallback
import app.async.PurchaseTransformer
import app.async.PurchaseUpdateListener
import billing.SphereDialogCallback
import app.database.StateHelpers
import callbacks.DefaultPurchaseCallback
import remoteconfig.RemoteConfig
import consume.ConsumeRequest
import consume.consume
import coroutines.launchTask
import app.clicks.InAppDialogs
import dialog.FabulousDialog
import app.congrat.scenes.DeeplinkLauncher
import app.payweb.linking.ApplyModuleToPayWebDeeplinkUseCase
import app.premium.GetPremiumTypeUseCase
import purchase.ProductFetchAnalytics
import app.purchase.BillingEnvironment
import app.purchase.SubscriptionBillingApi
import reminder.TrialReminderDialogConfigProvider
import settings.SettingBypassSphere
import app.sphere.dialog.FullSphereDialogFragment
import app.checkout.SphereCheckoutHandler
import sphere.SphereDialogsConfigProvider
import app.storage.UserStorage
import app.functional.GarviDexModel
import app.task.Continuation
import app.task.Task
import app.time.Clock2
import trial.TrialHandler2

import java.util.Random
import kotlin.concurrent.withLock

/**
 * The nested PurchaseCompletionListener reads androidBilling, sphereConfig, userStorage and the
 * private purchaseCancelManager through its manager reference, so those properties are part of its
 * contract too.
 */
class AndroidPurchaseManager(@JvmField val activity: BaseActivity,
                             @JvmField val androidBilling: AndroidBilling,
                             @JvmField val purchaseManager: PurchaseManager,
                             val inventoryManager: InventoryManager,
                             private val purchaseCancelManager: PurchaseCancelManager,
                             private val remoteConfig: RemoteConfig,
                             val userStorage: UserStorage,
                             private val settingBypassSphere: SettingBypassSphere,
                             private val userAuthManager: UserAuthManager,
                             val sphereConfig: SubscriptionBillingApi,
                             private val sphereDialogsConfigProvider: SphereDialogsConfigProvider,
                             private val purchaseRequestListener: PurchaseUpdateListener,
                             @JvmField val purchaseTransformer: PurchaseTransformer,
                             private val abstractedAnalytics: AnalyticsTracker,
                             val dialogHelper: InAppDialogs,
                             private val trialReminderDialogConfigProvider: TrialReminderDialogConfigProvider,
                             private val purchaseEnvironmentProvider: PurchaseEnvironmentProvider,
                             @JvmField val trialHandler: TrialHandler2,
                             private val productFetchAnalytics: ProductFetchAnalytics,
                             val getPremiumTypeUseCase: GetPremiumTypeUseCase,
                             private val deeplinkLauncher: DeeplinkLauncher<*>) : LifecycleObserver {

    private val deeplinkUseCase = ApplyModuleToPayWebDeeplinkUseCase()
    // The success dialog receives this value from subscribeWithListener and uses it as the
    // activity result code. It stays 0 until launchPurchase assigns it.
    @JvmField var sphereRequestCode: Int = 0

    init {
        // Registering here is what makes onDestroy run. Without it, the entry keyed by this
        // manager would stay in the shared listener map after the activity is gone.
        activity.lifecycle.addObserver(this)
    }

    // A null listener still runs the whole purchase and still shows the success dialog; only the
    // notifications are skipped.
    fun subscribeWithListener(productIdOrAlias: String,
                              moduleName: String,
                              source: String?,
                              useInApp : Boolean,
                              listener: DialogCallback?) {
        subscribeWithCallback(productIdOrAlias, moduleName, source, useInApp, object : DefaultPurchaseCallback() {

            override fun onUserAlreadySubscribed() {
                listener?.onUserAlreadySubscribed()
            }

            override fun onSuccess(productId: String, activation: Boolean) {
                // The success dialog is shown before the listener hears of the success. Its button
                // maps to onDialogContinueClicked and cancelling the dialog maps to onDialogCancelled.
                showSuccessDialog(activity, sphereRequestCode, { listener?.onDialogContinueClicked() }, { listener?.onDialogCancelled() })
                listener?.onSuccess(productId, activation)
            }

            override fun onError(isFromException: Boolean, hasInternet: Boolean) {
                listener?.onError(isFromException, hasInternet)
            }
        })
    }

    // Each of the three outcomes is forwarded unchanged to callback.
    fun subscribeWithCallback(productIdOrAlias: String,
                              moduleName: String,
                              source: String?,
                              useInApp : Boolean,
                              callback: PurchaseCallback) {
        subscribe(productIdOrAlias, moduleName, source, object : PurchaseCallback {
            override fun onError(isFromException: Boolean, hasInternet: Boolean) {
                callback.onError(isFromException, hasInternet)
            }

            override fun onSuccess(productId: String, activation: Boolean) {
                callback.onSuccess(productId, activation)
            }

            override fun onUserAlreadySubscribed() {
                callback.onUserAlreadySubscribed()
            }
        })
    }

    fun subscribe(productIdOrAlias: String,
                  moduleName: String,
                  source: String?,
                  callback: PurchaseCallback) {
        Ln.d("PurchaseManager", "subscribe $productIdOrAlias, $moduleName")
        // The alias is resolved first, so the already-subscribed check, the analytics and the
        // listener entry all use the real product id.
        val realProductId = purchaseManager.getProductIdFromAlias(productIdOrAlias)
        // 1: paid premium, 2: gifted premium, 3: no premium
        val premiumStorage = getPremiumTypeUseCase.userStorage
        // Example: isPremium false gives 3; isPremium true with the gift key present in the store
        // gives 2; otherwise 1. Only 1 counts as subscribed, so a gifted user goes on to buy even
        // their latest product.
        val premiumType = if (!premiumStorage.isPremium) 3 else if (premiumStorage.store.contains("gift_premium_valid_until")) 2 else 1
        val isSubscribed = premiumType == 1

        // A paid user whose latest product equals the resolved id returns at once. In that case no
        // listener is registered and no analytics are tracked.
        val lastProduct = userStorage.latestPurchasedProduct
        // Prevent interactions if user is already subscribed to the product
        if (isSubscribed && realProductId == lastProduct) {
            callback.onUserAlreadySubscribed()
            return
        }
        // Listen to the purchase process
        val purchaseListener = object : PurchaseCallback {
            override fun onError(isFromException: Boolean, hasInternet: Boolean) {
                // Analytics are recorded before the caller's callback runs, on both the error path
                // and the success path.
                productFetchAnalytics.trackErrorPurchase(realProductId, moduleName, source)
                callback.onError(isFromException, hasInternet)
            }

            override fun onSuccess(productId: String, activation: Boolean) {
                productFetchAnalytics.trackSuccessPurchase(productId, moduleName, source)
                callback.onSuccess(productId, activation)
            }

            override fun onUserAlreadySubscribed() {
                callback.onUserAlreadySubscribed()
            }
        }
        // The map is keyed by this manager, so a second subscribe before the first completes
        // replaces the earlier entry. The lock is the same one onDestroy takes.
        purchaseRequestListener.lock.withLock {
            purchaseRequestListener.listeners[this] = PurchaseResultListener(purchaseListener, this, realProductId, isSubscribed, lastProduct, moduleName, source)
        }

        // This check uses userStorage.isPremium rather than premiumType. For example, a gifted
        // user asking again for their latest product gets onUserAlreadySubscribed here, although
        // the check above let them through.
        if (settingBypassSphere.isBypassSphere) {
            // Do not start a real purchase flow. Fake the purchase activation.
            if (userStorage.isPremium && realProductId == userStorage.latestPurchasedProduct) {
                callback.onUserAlreadySubscribed()
            } else {
                val purchaseBuilder = Purchase.Builder()
                purchaseBuilder.sku = realProductId
                // A random suffix gives each local purchase its own token.
                purchaseBuilder.token = "fake-" + Random().nextInt()
                purchaseBuilder.purchaseTime = Clock2.now().millis
                purchaseBuilder.source = moduleName
                purchaseBuilder.price = 9.99
                purchaseBuilder.priceCurrencyCode = "EUR"
                purchaseBuilder.type = "fake"
                val userSession = purchaseManager.userSession
                purchaseBuilder.userId = userSession.userId
                purchaseBuilder.notificationType = "fake"
                // latestPurchasedProduct is copied only when the session is premium; otherwise the
                // builder's own value is kept.
                if (userSession.isPremium) {
                    purchaseBuilder.latestPurchasedProduct = userSession.latestPurchasedProduct
                }
                val purchase = Purchase(purchaseBuilder)
                // Passing activation false skips the consume step in PurchaseCompletionListener
                // and also keeps the activation argument out of the result.
                activatePurchase(purchase, callback, false)
            }
        } else {
            // Both handlers are empty, so this command's result and any failure have no effect on
            // the billing flow started below.
            Task.call { purchaseTransformer.transformPurchaseCommand(moduleName, source, realProductId, isSubscribed) }
                    .subscribe({ }, { })
            // The billing flow launches only after the product details load. A failure at either
            // step reports onError(true, current network state). The success handler is empty, so
            // launching the flow calls nothing here.
            launchTask { inventoryManager.getProductDetails(realProductId) }
                    .onSuccessTask { androidBilling.launchBillingFlow(activity, it.result) }
                    .subscribe({ }, { error ->
                        Ln.e("PurchaseManager", error, error.message)
                        callback.onError(true, androidBilling.isNetworkAvailable)
                    })
        }
    }

    // The Task from observePurchase continues on Task.DEFAULT_EXECUTOR with
    // PurchaseCompletionListener, which makes exactly one callback call, or none if sku is null.
    // The environment passed is BillingEnvironment.PRODUCTION.
    fun activatePurchase(purchase: Purchase, callback: PurchaseCallback, activation: Boolean) {
        purchaseEnvironmentProvider.get()
        val environment = BillingEnvironment.PRODUCTION
        purchaseManager.observePurchase(purchase, false, false, true, environment, purchaseManager.productFetcher, null, null, null)
                .continueWith(PurchaseCompletionListener(purchase, callback, this, activation), Task.DEFAULT_EXECUTOR)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only this manager's entry is removed, under the same lock subscribe uses to add it.
        purchaseRequestListener.lock.withLock {
            val listeners = purchaseRequestListener.listeners
            if (listeners.containsKey(this)) {
                listeners.remove(this)
            }
        }
    }

    // isWeb is true when the user is not logged in. Tapping the button then sets the activity
    // result and finishes the activity, and neither lambda runs. When logged in, tapping runs
    // onSuccessCancelled and then dismisses. Cancelling the dialog runs onSuccessDismissed in both
    // cases.
    fun showSuccessDialog(activity: FragmentActivity,
                          requestCode: Int? = null,
                          onSuccessCancelled: (() -> Unit)? = null,
                          onSuccessDismissed: (() -> Unit)? = null) {
        Ln.d("PurchaseManager", "showSuccessDialog")
        val isWeb = !userAuthManager.isLoggedIn
        val dialog = FabulousDialog.createSuccessDialog(activity, isWeb)
        dialog.onListener = {
            if (isWeb) {
                // requestCode is used as the result code, and null becomes 0.
                activity.setResult(requestCode ?: 0)
                activity.finish()
            } else {
                onSuccessCancelled?.invoke()
                dialog.dismiss()
            }
        }
        dialog.setOnCancelListener { onSuccessDismissed?.invoke() }
        dialog.show()
    }

    // Always returns null. Its work is the side effect: onError when the task faulted, otherwise
    // onSuccess, either at once or through purchaseCancelManager.schedule.
    class PurchaseCompletionListener(private val purchase: Purchase,
                                     private val callback: PurchaseCallback,
                                     private val manager: AndroidPurchaseManager,
                                     private val activation: Boolean) : Continuation<GarviDexModel, Void?> {

        override fun continueWith(purchaseTask: Task<GarviDexModel>): Void? {
            // The !! throws before any callback runs if the purchase has no sku.
            val purchasedProduct = purchase.sku!!
            if (purchaseTask.isFaulted) {
                Ln.e("PurchaseManager", purchaseTask.error, "activatePremium failed: " + purchaseTask.error.message)
                // isFromException is false here, while launch failures in subscribe pass true.
                callback.onError(false, manager.androidBilling.isNetworkAvailable)
            } else {
                // Consuming happens only when activation is true and a token exists. The consume
                // call is launched and not awaited, so onSuccess does not wait for it.
                if (activation) {
                    val token = purchase.token
                    if (token != null) {
                        ConsumeRequest.Builder()
                        val consumeRequest = ConsumeRequest()
                        consumeRequest.purchaseToken = token
                        launchTask { manager.androidBilling.withBillingClient { client -> client.consume(consumeRequest) } }
                    }
                }
                // Sphere products report success only when purchaseCancelManager runs the
                // scheduled block; other products report at once. The flag sent is
                // userStorage.isPremium read at that moment, not the activation argument.
                if (manager.sphereConfig.isSphereProduct(purchasedProduct)) {
                    manager.purchaseCancelManager.schedule {
                        callback.onSuccess(purchasedProduct, manager.userStorage.isPremium)
                    }
                } else {
                    callback.onSuccess(purchasedProduct, manager.userStorage.isPremium)
                }
            }
            return null
        }
    }

    // Example: the flag is on, no entry exists for moduleName, and the default config has an
    // override deeplink. The deeplink is launched with the module applied, and its URL becomes
    // overwriteId for analytics. Every other path leaves overwriteId null.
    fun showSubscribeDialog(fragmentManager: FragmentManager,
                            moduleName: String,
                            callback: SphereDialogCallback?) {
        // Check if we are on full sphere dialog mode
        var overwriteId: String? = null
        // The default of false means the simple dialog is shown unless remote config turns this
        // on.
        val shouldShowFullSphereDialog = remoteConfig.getBoolean("config_sphere_dialogs_full_enabled", false)
        if (shouldShowFullSphereDialog) {
            val sphereDialogsConfig = sphereDialogsConfigProvider.config
            if (sphereDialogsConfig.isPresent) {
                val sphereDialogConfig = sphereDialogsConfig.get()

                // Try to obtain a reasonable config
                var dialogConfig: SphereDialogsConfigMap.SphereDialogConfig? = sphereDialogConfig[moduleName]
                // A module without its own entry falls back to the default config; if that is also
                // null, the simple dialog is used.
                if (dialogConfig == null) {
                    dialogConfig = sphereDialogConfig.defaultSphereDialog
                }

                // Sanitize from null
                if (dialogConfig != null) {
                    if (dialogConfig.hasOverrideDeeplink()) {
                        val overwriteDeeplink = dialogConfig.overwriteDeeplink
                        // The !! throws if overwriteDeeplink is null even though
                        // hasOverrideDeeplink() returned true.
                        val deeplinkUrl = ApplyModuleToPayWebDeeplinkUseCase.applyModule(overwriteDeeplink!!, moduleName)
                        overwriteId = deeplinkUrl
                        deeplinkLauncher.launchDeeplink(deeplinkUrl)
                    } else {
                        // The fragment receives the module name as its only argument, under this
                        // key.
                        val fragmentArgs = StateHelpers.singleStringBundle("FullSphereDialogFragment.KEY_SOURCE", moduleName)
                        val dialogFragment = FullSphereDialogFragment()
                        dialogFragment.arguments = fragmentArgs
                        // When callback is not a DialogCallback, the purchase still runs with a
                        // null listener. Here onUnlockClicked gets null as the product, while the
                        // simple dialog passes regionCode. The purchase starts before
                        // onUnlockClicked is called.
                        dialogFragment.listener = SphereCheckoutHandler {
                            // The chosen plan is bought for the module, as the simple dialog's unlock does.
                            subscribeWithListener(it, moduleName, null, false, callback as? DialogCallback)
                            callback?.onUnlockClicked(moduleName, null)
                        }
                        dialogFragment.show(fragmentManager, "FullSphereDialogFragment")
                    }
                } else {
                    showSphereDialog(moduleName, callback)
                }
            } else {
                // There's no config so we just keep on going with the simple version
                showSphereDialog(moduleName, callback)
            }
        } else {
            showSphereDialog(moduleName, callback)
        }

        // The view event is tracked on every call, whichever path ran, including the deeplink path
        // where no dialog is shown.
        val properties = AnalyticsEvent.EventParams("Source", moduleName)
        amendContentId(properties, overwriteId)
        abstractedAnalytics.trackEventWithProperties("Sphere Subscribe Dialog Viewed",
                properties)
    }

    private fun amendContentId(properties: AnalyticsEvent.EventParams, overwriteId: String?) {
        // SourceContent is added only when b2_2.t0 accepts overwriteId, so on every path except
        // the deeplink one the property depends on how t0 treats null.
        if (b2_2.t0(overwriteId)) {
            properties.put("SourceContent", overwriteId)
        }
    }

    fun showSphereDialog(moduleName: String,
                         callback: SphereDialogCallback?) {
        // regionCode is read once here and captured by the unlock handler, which passes it to
        // subscribe as the product id or alias. saveState runs each time the dialog is built.
        val regionCode = purchaseManager.productConfig.regionCode
        purchaseManager.productConfig.saveState()
        val dialogView = View.inflate(activity, R.layout.dialog_fabulous_sphere, null)
        // Each !! throws while building the dialog if the layout lacks that view.
        val positive = dialogView.findViewById<Button>(R.id.unlockButton)!!
        val title = dialogView.findViewById<TextView>(R.id.title)!!
        val description = dialogView.findViewById<TextView>(R.id.description)!!
        val sphereImage = dialogView.findViewById<ImageView>(R.id.sphere)!!
        val icon = dialogView.findViewById<ImageView>(R.id.icon)!!
        val imageBackground = dialogView.findViewById<ImageView>(R.id.backgroundImage)!!
        title.text = activity.getString(R.string.dialog_fabulous_sphere_unlock_title)
        val premiumText: String
        val premiumCta: String
        val image: Int
        // Example: "habit_icon" uses the habits remote keys and the habit drawable; a module name
        // such as "5" from launchPurchase matches neither name and gets the default texts. Each
        // remote value falls back to the local string when unset.
        if (moduleName == "habit_icon") {
            premiumText = remoteConfig.getString("config_sphere_dialog_premium_habits_text",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_habit_text, 7))
            premiumCta = remoteConfig.getString("config_sphere_dialog_premium_habits_cta",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_unlock))
            image = R.drawable.dialog_sphere_habit_icon
        } else if (moduleName == "upcoming_journeys") {
            premiumText = remoteConfig.getString("config_sphere_dialog_premium_upcoming_journeys_text",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_upcoming_journey_text, 7))
            premiumCta = remoteConfig.getString("config_sphere_dialog_premium_upcoming_journeys_cta",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_unlock))
            image = R.drawable.dialog_sphere_upcoming_journeys
        } else {
            // default
            premiumText = remoteConfig.getString("config_sphere_dialog_premium_default_text",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_text, 7))
            premiumCta = remoteConfig.getString("config_sphere_dialog_premium_default_cta",
                    activity.getString(R.string.dialog_fabulous_sphere_unlock_unlock))
            image = R.drawable.img_fabulous_sphere_starry_night
        }
        imageBackground.setImageResource(image)
        description.text = premiumText
        positive.text = premiumCta
        sphereImage.setImageResource(R.drawable.img_fabulous_sphere_not_complete_small_solid)

        icon.visibility = View.VISIBLE

        val dialog = FabulousDialog(activity, dialogView)
        dialog.onListener = {
            // Unlock buys the store's monthly product (what productConfig.regionCode gives) for the
            // module; the dialog's callback, a DialogCallback, hears the purchase's outcome.
            dialog.dismiss()
            subscribeWithListener(regionCode, moduleName, null, false, callback as? DialogCallback)
            callback?.onUnlockClicked(moduleName, regionCode)
        }
        dialog.show()
    }

    companion object {
        /**
         * Opens the purchase for the activity (the main screen's PurchaseRequested state): the
         * subscribe dialog is shown for the given source, which stands as its module name, and
         * requestCode becomes the result code the success dialog closes with.
         */
        @JvmStatic
        fun launchPurchase(manager: AndroidPurchaseManager, activity: FragmentActivity, source: Int, requestCode: Int) {
            manager.sphereRequestCode = requestCode
            // source.toString() turns an Int such as 5 into the module name "5". With a null
            // callback, no one is notified of the outcome, but a successful purchase still shows
            // the success dialog with sphereRequestCode.
            manager.showSubscribeDialog(activity.supportFragmentManager, source.toString(), null)
        }
    }
}
