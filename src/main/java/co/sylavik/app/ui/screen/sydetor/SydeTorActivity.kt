/*
 * Shows the challenges screen in Compose with the injected presenter and text formatter. It wires
 * close and open-challenge handlers back to this activity and asks the presenter to refresh once
 * the content is set. It can also be reached through the sydeTor deep link.
 */
package co.sylavik.app.ui.screen.sydetor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import app.welvodex.ChallengesPresenter
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import javax.inject.Inject
import text.TextFormatter
import app.sydetor.SydeTorComponentHandlers
import app.sydetor.SydeTorSubscribed

class SydeTorActivity : BaseActivity(), ActivityComponentProvider {
    lateinit var component: ActivityComponent

    @Inject
    lateinit var mviHost: ChallengesPresenter
    @Inject
    lateinit var keywordResolver: TextFormatter

    override fun getScreenName() = "SydeTorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, so insets are left to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SydeTorSubscribed(
                mviHost = mviHost,
                textFormatter = keywordResolver,
                componentHandlers = SydeTorComponentHandlers(
                    closeActivityHandler = FinishActivityAction(this),
                    openChallengeInfoHandler = OpenChallengeInfoAction(this)
                ),
            )
        }
        // Runs after setContent, so the subscribed content receives the refreshed state.
        mviHost.refresh()
    }

    /**
     * Returns the component as it stands. It throws if setupActivityComponent has not run yet,
     * because the property is lateinit.
     */
    override fun provideComponent(): Any = component

    override fun setupActivityComponent() {
        component = ActivityComponentFactory.create(this).apply { injectSydeTor(this@SydeTorActivity) }
    }

    object Intents {

        /**
         * JvmStatic makes this callable as a static method of Intents.
         */
        @JvmStatic
        @AppDeepLink("sydeTor")
        fun getDeepLinkIntent(context: Context): Intent {
            // Reached through the sydeTor deep link. No extras are passed, so the screen
            // needs none.
            return Intent(context, SydeTorActivity::class.java)
        }
    }
}
