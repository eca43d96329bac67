/*
 * A single class stands in for many callback interfaces, and the integer id fixed at construction
 * chooses which branch each override runs. View actions cast the incoming view to one screen type
 * and call one show, hide or close method. The bundle, apply and toggle overrides likewise switch
 * on id to pick a factory, an extractor or an SDK setting to change. Beyond id the class keeps no
 * state, so instances with the same id behave identically.
 */
package app.callbacks

import android.os.Bundle

import co.sylavik.shared.Ln
import co.sylavik.shared.data.source.remote.model.functionapi.CustomAuthTokenJson
import co.sylavik.shared.data.source.remote.model.functionapi.PurchaseRequestsJson

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.am_2
import com.applovin.exoplayer2.ax_2
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.x_2
import com.applovin.exoplayer2.a.a_2 as AnalyticsCollector
import com.applovin.exoplayer2.e.f.d_2 as Mp3Extractor
import com.applovin.exoplayer2.h.a.a_2 as AdPlaybackState
import com.applovin.exoplayer2.p_2 as BundleableValue

import java.util.Optional

import org.json.JSONException

import presenter.BasePresenter
import presenter.ScreenNamed
import app.profile2.ProfileView
import app.ritual.detail.RitualDetailView
import app.settings2.SettingsView
import app.skill3.TabsView
import app.prefetch2.PrefetchView
import app.syvalix.DravoVioSync
import app.functional.Callback
import app.results.Outcome
import app.functional.ThrowingFunction
import app.images.ImageCache
import events.Disposable
import notifications.NotifierBase
import payweb.PayWebView
import bridge.BridgeSettings
import bridge.SettingsCallback
import shield.CrashShield as CrashGuard
import holder.DefaultHolder
import indexing.EventIndexer
import report.ErrorReporter
import sdk.ApiRequest
import sdk.LogCategory
import sdk.RequestMethod
import sdk.SdkState as SdkSettings
import supply.ValueSupplier

// Each instance serves as one callback; the id chooses which behaviour applies.
class ContentItem(@JvmField val id: Int) : Disposable.RegistryCallback<Any>, BasePresenter.ViewAction<ScreenNamed>,
    ThrowingFunction<Any?, Any?>,
    NotifierBase.ItemCallback,
    Callback<Any?>,
    ImageCache.Listener,
    ValueSupplier, com.applovin.exoplayer2.l.p_2.b_2<Any?>,
    com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2,
    com.facebook.internal.m_2.a_2 {

    /**
     * Only id is stored; the source argument is not kept.
     */
    constructor(source: EventHandler.Source, id: Int) : this(id)

    override fun onItemChanged(s: String?) {}

    /**
     * Each listed id maps to one view type and method, and ids 9 and 10 both call showError. Any
     * unlisted id, such as 1, falls to the else branch and casts to PayWebView, so a view of
     * another type throws ClassCastException.
     */
    override fun accept2(view: ScreenNamed?) {
        when (id) {
            0 -> (view as PrefetchView).showEmpty()
            4 -> (view as ProfileView).showLoading()
            5 -> (view as ProfileView).hideLoading()
            6 -> (view as RitualDetailView).hideRitualTip()
            7 -> (view as RitualDetailView).close()
            9 -> (view as SettingsView).showError()
            10 -> (view as SettingsView).showError()
            11 -> (view as TabsView).showDone()
            12 -> (view as TabsView).showEmpty()
            else -> (view as PayWebView).hideLoading()
        }
    }

    /**
     * Passes the five ints unchanged to Mp3Extractor.f and returns its result whatever the id.
     */
    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return Mp3Extractor.f(i, i2, i3, i4, i5)
    }

    /**
     * Picks the bundle factory by id. Each of 19 to 25 has its own call except 23, which like
     * every unlisted id uses x_2.c.
     */
    override fun fromBundle_2(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (id) {
            19 -> ab_2.b(bundle)
            20 -> am_2.b(bundle)
            21 -> ax_2.c(bundle)
            22 -> ba_2.b(bundle)
            24 -> AdPlaybackState.a_3.b(bundle)
            25 -> BundleableValue.b(bundle)
            else -> x_2.c(bundle)
        }
    }

    /**
     * For id 13 the value must be an Exception or null and is logged with the use-case tag; every
     * other id logs a fixed sign-out message.
     */
    override fun accept(value: Any?) {
        when (id) {
            13 -> Ln.d(
                "ShouldShowDiscussionBadgeUseCase",
                value as Exception?,
                "Could not get any posts."
            )

            else -> {
                // The cast throws ClassCastException unless the value is an Outcome or null.
                val outcome = value as Outcome<*>?
                val keys = DravoVioSync.SKILL_TRACK_PATHS
                Ln.i("NetworkResponseErrorHandler", "Signed out successfully")
            }
        }
    }

    /**
     * Builds a new DefaultHolder on every call, so callers never share one.
     */
    override fun get(): Any {
        return DefaultHolder()
    }

    /**
     * Id 1 reads a purchase request's id and id 2 a custom token. Any other id wraps the value in
     * Optional.of, so a null or non-String value throws.
     */
    override fun apply3(value: Any?): Any? {
        return when (id) {
            1 -> (value as PurchaseRequestsJson).getId()
            2 -> (value as CustomAuthTokenJson).getCustomToken()
            else -> Optional.of(value as String)
        }
    }

    /**
     * Forwards to AnalyticsCollector.i0 whatever the id.
     */
    override fun invoke(obj: Any?, flags: com.applovin.exoplayer2.l.m_2?) {
        AnalyticsCollector.i0(obj as com.applovin.exoplayer2.a.b_2?, flags)
    }

    override fun j(enabled: Boolean) {
        when (id) {
            27 -> {
                if (enabled) {
                    SdkSettings.featureEnabled = true
                } else {
                    SdkSettings.INSTANCE
                }
            }
            28 -> {
                if (enabled) {
                    val indexer = EventIndexer.INSTANCE
                    // The indexer is skipped if CrashGuard already marks its class as crashing.
                    // Any Throwable from enabling or starting it goes to CrashGuard instead of
                    // reaching the caller.
                    if (!CrashGuard.isCrashing(EventIndexer::class.java)) {
                        try {
                            EventIndexer.enabled = true
                            indexer.start()
                        } catch (e: Throwable) {
                            CrashGuard.handle(EventIndexer::class.java, e)
                        }
                    }
                }
            }
            else -> {
                // False does nothing. True sends a GET for the app id's cloudbridge settings; a
                // JSONException is reported rather than thrown.
                if (enabled) {
                    val tag = BridgeSettings.TAG
                    val category = LogCategory.APP_EVENTS
                    try {
                        val callback = SettingsCallback()
                        // The path joins the application id and the suffix, so id "123" gives
                        // "123/cloudbridge_settings". SettingsCallback receives the response.
                        val request = ApiRequest(
                            null,
                            SdkSettings.getApplicationId() + "/cloudbridge_settings",
                            null,
                            RequestMethod.GET,
                            callback
                        )
                        val logger = com.facebook.internal.v_2.d
                        tag as String
                        SdkSettings.isLoggingEnabled(category)
                        // Only JSONException is caught here; other exceptions from building or
                        // sending propagate.
                        request.send()
                    } catch (e: JSONException) {
                        val logger = com.facebook.internal.v_2.d
                        tag as String
                        ErrorReporter.report(e)
                        SdkSettings.isLoggingEnabled(category)
                    }
                }
            }
        }
    }

    /**
     * On both branches obj must be a non-null EventHandler, or the cast throws.
     */
    override fun invoke(obj: Any?) {
        when (id) {
            0 -> obj as EventHandler
            else -> obj as EventHandler
        }
    }
}
