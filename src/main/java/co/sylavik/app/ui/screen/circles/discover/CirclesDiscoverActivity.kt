/*
 * Hosts the circles discovery screen: it sets a layout whose toolbar shows a red-tinted cross as
 * the navigation icon and a title, installs that toolbar as the action bar, and puts a
 * CirclesDiscoverFragment in the container. The activity component is built lazily on first access
 * and injects this activity as it is built. A deep link for circles/discover opens the screen.
 */
package co.sylavik.app.ui.screen.circles.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.circles.discover.CirclesDiscoverFragment
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.views.ViewUtils
import app.binding2.ContainerBase
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider

class CirclesDiscoverActivity : BaseActivity(), ActivityComponentProvider {
    private val componentLazy = lazy {
        ActivityComponentFactory.create(this).apply {
            injectCirclesDiscoverActivity(this@CirclesDiscoverActivity)
        }
    }
    private val component: ActivityComponent
        get() = componentLazy.value
    private lateinit var binding: ContainerBase

    override fun getScreenName() = "CirclesDiscoverActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circles_discover)
        val iconDrawable = ViewUtils.getTintedDrawable(this, R.drawable.ic_cross, R.color.lipstick_red)
        binding.toolbar.navigationIcon = iconDrawable
        binding.toolbar.title = getString(R.string.circles_discover)

        setSupportActionBar(binding.toolbar)

        supportActionBar!!.n(true)
        supportActionBar!!.o(true)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, CirclesDiscoverFragment())
                    .commit()
        }
    }

    override fun provideComponent(): ActivityComponent = component

    override fun setupActivityComponent() {
        // Reading the property forces the lazy component to be built, which runs the injection.
        component // To trigger Injection
    }

    /**
     * The annotation binds the circles/discover path to this method, which returns a plain intent
     * with no extras.
     */
    object DeeplinkIntents {
        @JvmStatic
        @AppDeepLink("circles/discover")
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, CirclesDiscoverActivity::class.java)
        }
    }
}
