/*
 * Hosts one circle's feed by placing a CircleFeedFragment in the container under the
 * FRAGMENT_CIRCLE_FEED tag. On first creation it reads the circle id, an optional post id to
 * scroll to and the setup-wizard flag from intent extras, plus the invitedby query parameter from
 * the intent URI, and copies them into the fragment's arguments. After recreation, the fragment
 * manager restores the existing fragment, so no new one is added. The injection component is built
 * lazily and returned to child screens through provideComponent.
 */
package co.sylavik.app.ui.screen.circles.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding2.ActivityCircleFeedBinding
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.ui.shared.ContentHost
import viewutils.ViewUtils

class CircleFeedActivity: BaseActivity(),
                          ActivityComponentProvider {

    lateinit var binding: ActivityCircleFeedBinding

    /**
     * Intent values are read lazily on first access, and only the savedInstanceState == null
     * branch in onCreate reads them.
     */
    private val circleIdArg by lazy { intent.getStringExtra(KEY_CIRCLE_ID) }
    private val postIdToScrollArg by lazy { intent.getStringExtra(KEY_POST_ID_TO_SCROLL) }
    private val launchSetupWizardArg by lazy { intent.getBooleanExtra(KEY_LAUNCH_CIRCLE_SETUP_WIZARD, false) }
    private val invitedByArg by lazy { intent.data?.getQueryParameter("invitedby") }

    private val activityComponent: ActivityComponent by lazy {
        // Creating the component also injects this activity, so the first read of
        // activityComponent does both steps.
        ActivityComponentFactory.create(this).apply {
            injectCircleFeedActivity(this@CircleFeedActivity)
        }
    }

    override fun getScreenName(): String {
        return "CircleFeedActivity"
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_CIRCLE_FEED)
        // Back only closes the activity when the tagged fragment is a ContentHost that reports
        // content. Otherwise, a ContentHost has its content listener cleared, and a fragment of
        // any other kind leaves back with no effect.
        if (fragment is ContentHost) {
            if (fragment.hasContent()) {
                super.onBackPressed()
                return
            }
            fragment.setContentListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityCircleFeedBinding>(this, R.layout.activity_circle_feed)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_lipstick_red)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.w("")
        supportActionBar!!.n(true)
        supportActionBar!!.o(true)

        if (savedInstanceState == null) {
            // The circle id is required: if the KEY_CIRCLE_ID extra is missing, the !! throws
            // NullPointerException.
            val circleId = circleIdArg!!
            val postIdToScroll = postIdToScrollArg
            val launchSetupWizard = launchSetupWizardArg
            val invitedBy = invitedByArg

            val circleFeedFragment = CircleFeedFragment()
            val arguments = Bundle()
            arguments.putString(KEY_CIRCLE_ID, circleId)
            // Optional values are stored only when present, so the fragment finds the key absent
            // rather than null; the wizard flag is always stored and defaults to false.
            if (postIdToScroll != null) {
                arguments.putString(KEY_POST_ID_TO_SCROLL, postIdToScroll)
            }
            arguments.putBoolean(KEY_LAUNCH_CIRCLE_SETUP_WIZARD, launchSetupWizard)
            if (invitedBy != null) {
                arguments.putString(KEY_INVITED_BY, invitedBy)
            }
            circleFeedFragment.arguments = arguments

            supportFragmentManager.beginTransaction()
                .add(R.id.container, circleFeedFragment, FRAGMENT_CIRCLE_FEED)
                .commit()
        }

        ViewUtils.applyEdgeToEdge(this)
    }

    override fun provideComponent(): ActivityComponent {
        return activityComponent
    }

    override fun setupActivityComponent() {
        // Reading the lazy value builds and injects the component
        activityComponent
    }

    /**
     * The deep link pattern circles/feed/{KEY_CIRCLE_ID} reuses the extra key name as its path
     * placeholder.
     */
    object DeeplinkIntents {
        @JvmStatic
        @AppDeepLink("circles/feed/{${CircleFeedActivity.KEY_CIRCLE_ID}}")
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, CircleFeedActivity::class.java)
        }
    }

    companion object IntentFactory {
        const val KEY_CIRCLE_ID = "KEY_CIRCLE_ID"
        const val KEY_POST_ID_TO_SCROLL = "KEY_POST_ID_TO_SCROLL"
        const val KEY_LAUNCH_CIRCLE_SETUP_WIZARD = "KEY_LAUNCH_CIRCLE_SETUP_WIZARD"
        const val KEY_INVITED_BY = "KEY_INVITED_BY"

        internal const val FRAGMENT_CIRCLE_FEED = "FRAGMENT_CIRCLE_FEED"

        /**
         * The post id is added only when non-null; invitedby cannot be set here and comes only
         * from the intent's data URI.
         */
        fun createIntent(context: Context, circleId: String, postIdToScroll: String? = null, launchSetupWizard: Boolean = false): Intent {
            return Intent(context, CircleFeedActivity::class.java).apply {
                putExtra(KEY_CIRCLE_ID, circleId)
                if (postIdToScroll != null) {
                    putExtra(KEY_POST_ID_TO_SCROLL, postIdToScroll)
                }
                putExtra(KEY_LAUNCH_CIRCLE_SETUP_WIZARD, launchSetupWizard)
            }
        }
    }
}
