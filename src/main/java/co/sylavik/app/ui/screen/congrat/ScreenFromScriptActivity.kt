/*
 * Gets a congrat Screen and hands it to CongratReinforceActivity. The Screen comes either from a
 * parcelled Screen in the intent or from a script name sent by a deep link. A parcelled Screen is
 * used directly. A script name is looked up off the main thread and handled on the UI executor. In
 * both cases startReinforce finishes this activity and starts the reinforce screen.
 */
package co.sylavik.app.ui.screen.congrat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.data.congrat.Screen
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import javax.inject.Inject
import app.imagecache.SceneParcel as WrappedParcelable
import app.imagecache.CongratsSceneHelper
import app.congrat.DeepLinkScriptContentManager
import session.SessionManager
import app.task.Task2
import ze0.j_2

class ScreenFromScriptActivity : BaseActivity(), ActivityComponentProvider {


    //region Inject
    @Inject
    lateinit var deepLinkScriptContentManager: DeepLinkScriptContentManager
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var dateTimeFactory: app.time.Clock

    //endregion

    private val activityComponent by lazy {
        // Built lazily on first access, which also injects this activity's @Inject fields. Those
        // fields are not set until provideComponent or setupActivityComponent reads it.
        ActivityComponentFactory.create(this).apply {
            injectScreenFromScriptActivity(this@ScreenFromScriptActivity)
        }
    }

    private val scriptNameFromIntent by lazy { intent.getStringExtra(EXTRA_SCRIPT_NAME) }

    /**
     * Null when the extra is missing. The result of toScene is cast to Screen, so a non-Screen
     * result throws ClassCastException.
     */
    private val screenFromIntent by lazy { intent.getParcelableExtra<WrappedParcelable>(EXTRA_SCREEN)?.let { CongratsSceneHelper.toScene(it) as Screen } }

    override fun getScreenName(): String {
        return "ScreenFromScriptActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (screenFromIntent != null) {
            Ln.i(TAG, "onCreate called with screen")
        }
        if (scriptNameFromIntent != null) {
            Ln.i(TAG, "onCreate called with script name: %s", scriptNameFromIntent)
        }

        // A parcelled Screen takes precedence, and the script name is only used when no Screen was
        // passed.
        val screen = screenFromIntent
        if (screen != null) {
            Ln.i(TAG, "Handling screen")
            startReinforce(screen)
        } else {
            val scriptName = scriptNameFromIntent
            if (scriptName != null) {
                // Looks the script's screen up at the current time, and an empty Optional becomes
                // a null result.
                Task2.callInBackground { deepLinkScriptContentManager.getScriptScreen(scriptName, org.joda.time.DateTime.now()).orElse(null) }
                        .continueWith({ task ->
                            if (task.isFaulted) {
                                // A failed lookup is logged and closes this activity without
                                // showing anything.
                                Ln.i(TAG, "Script screen lookup failed: %s", task.error)
                                finish()
                                return@continueWith null
                            }
                            val screen = task.result
                            // Here we have a valid Screen. We can start an activity to reinforce congrat's design and content.
                            if (screen != null) {
                                startReinforce(screen)
                            }
                            null
                        }, Task2.UI_THREAD_EXECUTOR, null)
            }
        }
    }

    /** Shows the screen: the reinforce screen takes over (also for a script's screen, clicks.TaskContinuation 4). */
    fun startReinforce(screen: Screen) {
        // finish() only marks the activity to close, so the rest of the method still runs and
        // starts the reinforce screen in its place.
        finish()
        val intent = Intent(this@ScreenFromScriptActivity, CongratReinforceActivity::class.java)
        intent.putExtra(EXTRA_SCREEN, CongratsSceneHelper.toParcelable(screen))
        // Marks the hand-off as coming from this activity, for CongratReinforceActivity to read.
        intent.putExtra(EXTRA_IS_FROM_SCRIPT, true)
        startActivity(intent)
    }

    override fun provideComponent(): Any {
        return activityComponent
    }

    override fun setupActivityComponent() {
        val component = activityComponent
    }

    object IntentBuilder {

        @JvmStatic
        fun createIntent(context: Context, screen: Screen): Intent {
            val intent = Intent(context, ScreenFromScriptActivity::class.java)
            intent.putExtra(EXTRA_SCREEN, CongratsSceneHelper.toParcelable(screen))
            return intent
        }

    }

    object DeeplinkIntents {
        /**
         * The path placeholder uses the same key as the extra, and scriptNameFromIntent reads the
         * script name under that key.
         */
        @AppDeepLink("script/{$EXTRA_SCRIPT_NAME}")
        @JvmStatic
        fun createDeepLinkIntent(context: Context): Intent {
            return Intent(context, ScreenFromScriptActivity::class.java)
        }
    }

    companion object {
        private const val TAG = "ScreenFromScriptActivity"
        private const val EXTRA_SCREEN = "EXTRA_SCREEN"
        private const val EXTRA_SCRIPT_NAME = "EXTRA_SCRIPT_NAME"
        private const val EXTRA_IS_FROM_SCRIPT = "EXTRA_IS_FROM_SCRIPT"
        const val DEFAULT_VALUE = 0
    }

}
