/*
 * Hosts the statistics screen. It inflates the layout, installs the toolbar as the action bar and
 * adds a StatFragment into the container on first creation. It also exposes a lazily built
 * activity component for injection, and recolours the toolbar and title when either theme method
 * is called.
 */
package co.sylavik.app.ui.screen.main.stat

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.commit
import co.sylavik.app.ui.screen.main.stat.StatThemeView as MainScreenView
import co.sylavik.app.R
import co.sylavik.app.databinding.ActivityStatBinding
import co.sylavik.app.ui.screen.BaseActivity
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider

class StatActivity : BaseActivity(), ActivityComponentProvider, MainScreenView {
    /**
     * Built on first access only, so provideComponent and setupActivityComponent share one
     * instance.
     */
    private val componentLazy =
        lazy { ActivityComponentFactory.create(this) }
    override fun getScreenName() = "StatScreen"

    private lateinit var binding: ActivityStatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.statToolbar)
        // checkNotNull throws IllegalStateException with this message if setSupportActionBar left
        // no action bar, so the calls below never run on null.
        checkNotNull(supportActionBar) { "toolbar should be not null" }.apply {
            w("")
            n(true)
            o(true)
        }

        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = StatFragment()
            supportFragmentManager.commit {
                add(R.id.stat_screen_container, fragment)
            }
        }
    }

    override fun provideComponent(): Any {
        return componentLazy.value
    }

    override fun setupActivityComponent() {
        componentLazy.value.injectStat(this)
    }

    /**
     * Both theme methods use binding, a lateinit property, so they must not be called before
     * onCreate has assigned it.
     */
    override fun showBlackTheme() {
        binding.statToolbar.setBackgroundColor(Color.WHITE)
        binding.statTitle.setTextColor(getColor(R.color.black))
    }

    override fun showTransparentTheme() {
        binding.statToolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.statTitle.setTextColor(getColor(R.color.white))
    }
}
