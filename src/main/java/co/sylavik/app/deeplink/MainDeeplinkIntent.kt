/*
 * Wraps an Intent whose extras hold main-screen deeplink parameters, reads each one lazily and
 * copies the ones present onto another Intent. The companion's from(uri) builds that Intent from a
 * Uri's query string. It moves every ua_-prefixed parameter into one userAttributes map and puts
 * the rest in as plain string extras. copyExtrasTo checks each key's has method before reading its
 * lazy value. It then rebuilds user attributes and the deep link URI from the wrapped intent.
 */
package co.sylavik.app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.b2_2
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Optional

/**
 * Represents an intent created based on a deeplink Uri.
 * You can create an instance of the class using the deeplink Uri, then use it to get the intent.
 * In the same time, you can use it to extract all of the extras.
 */
class MainDeeplinkIntent(val intent: Intent) {

    /**
     * Built once and shared by all lazy properties and has methods; an intent without extras
     * yields an empty Bundle, so the has methods return false.
     */
    private val extras: Bundle by lazy { intent.extras ?: Bundle() }

    // Extras
    val onboardingType by lazy { extras.getString(EXTRA_ONBOARDING, null) }
    val userAttributes: HashMap<String, String>? by lazy { extras.getSerializable(EXTRA_USER_ATTRIBUTES) as HashMap<String, String>? }
    /**
     * Parsed with toBoolean, so only "true" in any letter case gives true; copyExtrasTo reads it
     * only after hasForce passes.
     */
    val force: Boolean by lazy { extras.getString(EXTRA_FORCE)!!.toBoolean() }
    val source: String? by lazy { extras.getString(EXTRA_SOURCE, null) }
    val defaultjourney: String? by lazy { extras.getString(EXTRA_DEFAULT_JOURNEY, null) }
    val email: String? by lazy { extras.getString(EXTRA_EMAIL, null) }
    /**
     * The stored value is URL-decoded as UTF-8, e.g. "a%2Fb" becomes "a/b"; a malformed escape
     * such as "%zz" throws IllegalArgumentException and the result is empty, as it is when the
     * b2_2.t0 check fails.
     */
    val solneZoFeedId: Optional<String> by lazy {
        val encodedFeedId: String? = extras.getString(EXTRA_LIVE_CHALLENGE_FEED_ID, null)
        try {
            if (b2_2.t0(encodedFeedId)) {
                return@lazy Optional.of(URLDecoder.decode(encodedFeedId, "UTF-8"))
            }
        } catch (e: UnsupportedEncodingException) {
            // This should never happen
        } catch (e: IllegalArgumentException) {
            // Malformed escape sequence in the feed id
        }
        return@lazy Optional.empty()
    }
    /**
     * Defaults to "false" when the key is absent, so the value is then false.
     */
    val weeklyChallenge: Boolean by lazy { extras.getString(EXTRA_WEEKLY_CHALLENGE, "false")!!.toBoolean() }

    val deepLinkUri: String by lazy { extras.getString(EXTRA_DEEP_LINK_URI, "") }

    /**
     * Copies deep_link_uri only when the source intent has extras and this wrapper's extras
     * contain the key; copyExtrasTo passes the wrapped intent, so both checks see the same data.
     */
    private fun copyReferrerUri(srcIntent: Intent, dstIntent: Intent) {
        val bundle= srcIntent.extras

        if (bundle != null) {
            if (hasDeeplinkUri()) {
                dstIntent.putExtra(EXTRA_DEEP_LINK_URI, bundle.getString(EXTRA_DEEP_LINK_URI))
            }
        }
    }

    /**
     * Gathers String extras whose keys start with ua_ into a new map and attaches it only if
     * non-empty; e.g. {ua_plan="pro", source="push"} gives {ua_plan=pro}.
     */
    private fun provideUserAttributeExtra(srcIntent: Intent, dstIntent: Intent) {
        val bundle: Bundle? = srcIntent.extras

        if (bundle != null && bundle.keySet().isNotEmpty()) {
            val userAttributes: HashMap<String, String> = HashMap<String, String>()
            for (key in bundle.keySet()) {
                if (key.startsWith("ua_") && bundle.get(key) is String) {
                    userAttributes[key] = bundle.get(key) as String
                }
            }

            if (userAttributes.size != 0) {
                dstIntent.putExtra(EXTRA_USER_ATTRIBUTES, userAttributes)
            }
        }
    }

    /**
     * force and weeklyChallenge are written back as strings so the lazy parsers read them alike on
     * the receiving side; the feed id is written in decoded form.
     */
    fun copyExtrasTo(dstIntent: Intent) {
        if (hasOnboardingType()) {
            dstIntent.putExtra(EXTRA_ONBOARDING, onboardingType)
        }
        if (hasForce()) {
            dstIntent.putExtra(EXTRA_FORCE, force.toString())
        }
        if (hasSource()) {
            dstIntent.putExtra(EXTRA_SOURCE, source)
        }
        if (hasEmail()) {
            dstIntent.putExtra(EXTRA_EMAIL, email)
        }
        if (hasDefaultJourney()) {
            dstIntent.putExtra(EXTRA_DEFAULT_JOURNEY, defaultjourney)
        }
        if (solneZoFeedId.isPresent) {
            dstIntent.putExtra(EXTRA_LIVE_CHALLENGE_FEED_ID, solneZoFeedId.get())
        }
        if (hasWeeklyChallenge()) {
            dstIntent.putExtra(EXTRA_WEEKLY_CHALLENGE, weeklyChallenge.toString())
        }

        // Both helpers scan the raw wrapped intent, so user attributes come from ua_ extras, not
        // from the userAttributes extra.
        provideUserAttributeExtra(intent, dstIntent)
        copyReferrerUri(intent, dstIntent)
    }

    fun hasDeeplinkUri(): Boolean {
        return extras.containsKey(EXTRA_DEEP_LINK_URI)
    }

    fun hasDefaultJourney(): Boolean {
        return extras.containsKey(EXTRA_DEFAULT_JOURNEY)
    }

    fun hasEmail(): Boolean {
        return extras.containsKey(EXTRA_EMAIL)
    }

    fun hasForce(): Boolean {
        return extras.containsKey(EXTRA_FORCE)
    }

    fun hasSolneZoFeedId(): Boolean {
        return extras.containsKey(EXTRA_LIVE_CHALLENGE_FEED_ID)
    }

    fun hasOnboardingType(): Boolean {
        return extras.containsKey(EXTRA_ONBOARDING)
    }

    fun hasSource(): Boolean {
        return extras.containsKey(EXTRA_SOURCE)
    }

    fun hasUserAttributes(): Boolean {
        return extras.containsKey(EXTRA_USER_ATTRIBUTES)
    }

    fun hasWeeklyChallenge(): Boolean {
        return extras.containsKey(EXTRA_WEEKLY_CHALLENGE)
    }

    /**
     * True as soon as any one of the four deferred keys is present, e.g. an intent carrying only
     * source.
     */
    fun isValidDeferred(): Boolean {
        for (deferredExtra in DEFERRED_DEEPLINK_EXTRAS) {
            if (extras.containsKey(deferredExtra)) {
                return true
            }
        }
        return false
    }

    companion object {

        const val EXTRA_ONBOARDING = "onboarding"
        const val EXTRA_FORCE = "force"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_DEFAULT_JOURNEY = "defaultjourney"
        const val EXTRA_LIVE_CHALLENGE_FEED_ID = "solneZoFeedId"
        const val EXTRA_WEEKLY_CHALLENGE = "weeklyChallenge"
        const val EXTRA_USER_ATTRIBUTES = "userAttributes"
        const val EXTRA_DEEP_LINK_URI = "deep_link_uri"

        val DEFERRED_DEEPLINK_EXTRAS = arrayOf(EXTRA_ONBOARDING, EXTRA_SOURCE, EXTRA_USER_ATTRIBUTES, EXTRA_LIVE_CHALLENGE_FEED_ID)

        const val PATH_ROOT = "main"
        /**
         * Expands to main?onboarding={onboarding}&force={force}&… ending with weeklyChallenge;
         * userAttributes and deep_link_uri have no placeholder.
         */
        const val PATH_FULL = PATH_ROOT + "?" +
                EXTRA_ONBOARDING + "={" + EXTRA_ONBOARDING + "}&" +
                EXTRA_FORCE + "={" + EXTRA_FORCE + "}&" +
                EXTRA_SOURCE + "={" + EXTRA_SOURCE + "}&" +
                EXTRA_DEFAULT_JOURNEY + "={" + EXTRA_DEFAULT_JOURNEY + "}&" +
                EXTRA_EMAIL + "={" + EXTRA_EMAIL + "}&" +
                EXTRA_LIVE_CHALLENGE_FEED_ID + "={" + EXTRA_LIVE_CHALLENGE_FEED_ID + "}&" +
                EXTRA_WEEKLY_CHALLENGE + "={" + EXTRA_WEEKLY_CHALLENGE + "}"

        /**
         * Create a MainDeeplinkIntent instance based on a Uri.
         */
        fun from(uri: Uri): MainDeeplinkIntent {
            val queryNames = uri.queryParameterNames

            val intent = Intent()
            val userAttributes = HashMap<String, String>()

            // E.g. main?source=push&ua_plan=pro gives extra source="push" and map {ua_plan=pro}.
            for (queryName in queryNames) {
                if (queryName.startsWith("ua_")) {
                    userAttributes[queryName] = uri.getQueryParameter(queryName)!!
                } else {
                    intent.putExtra(queryName, uri.getQueryParameter(queryName))
                }
            }

            // Attached only when a ua_ parameter existed, so hasUserAttributes is false otherwise.
            if (!userAttributes.isEmpty()) {
                intent.putExtra(MainDeeplinkIntent.EXTRA_USER_ATTRIBUTES, userAttributes)
            }

            return MainDeeplinkIntent(intent)
        }
    }
}
