/*
 * Hosts the streak overview Compose screen, driven by an injected StreakViewModel. onCreate
 * registers a side-effect observer that closes the screen on DISMISS, sets the themed content,
 * then dispatches displayStreakState. The activity component is built and injected once, lazily,
 * through provideComponent and setupActivityComponent. The host must already be injected by the
 * time onCreate uses it.
 */
package co.sylavik.app.ui.screen.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import mvi.observe
import app.streak.overview.StreakOverviewMviScreen
import app.theme.ThemedContent

import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity

import streak.StreakDialogAction
import streak.StreakViewModel

import javax.inject.Inject

class StreakOverviewActivity : BaseActivity(), ActivityComponentProvider {

    override fun getScreenName(): String {
        return "StreakActivity"
    }

    /**
     * JvmStatic exposes getIntent as a static method on the object class. The AppDeepLink
     * annotation ties it to the "streak" link.
     */
    object DeeplinkIntents {
        @AppDeepLink("streak")
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, StreakOverviewActivity::class.java)
        }
    }

    /**
     * Assigned only in setupActivityComponent, after injection has completed.
     */
    lateinit var component: ActivityComponent

    @Inject
    lateinit var streakOverviewMviHost: StreakViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Closes the screen when the host emits the dismiss side effect
        streakOverviewMviHost.observe(lifecycle, handleState = {}) { choice ->
            if (choice === StreakDialogAction.Choice.DISMISS) {
                finish()
            }
        }

        setContent {
            ThemedContent {
                StreakOverviewMviScreen(streakOverviewMviHost)
            }
        }

        // Runs after the observer is registered, so a dismiss side effect caused by this action is
        // not missed.
        streakOverviewMviHost.dispatchAction { streakOverviewMviHost.displayStreakState() }
    }

    override fun provideComponent(): ActivityComponent {
        // Creates the component and injects this activity only if not already done.
        if (!::component.isInitialized) {
            setupActivityComponent()
        }

        return component
    }

    /**
     * Setup the [component] for this activity.
     */
    public override fun setupActivityComponent() {
        val activityComponent = ActivityComponentFactory.create(this)
        activityComponent.injectStreakOverviewActivity(this)
        // Assigned last, so isInitialized stays false if injection throws.
        component = activityComponent
    }
}
