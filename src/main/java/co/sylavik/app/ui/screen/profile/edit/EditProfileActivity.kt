/*
 * Hosts the profile edit screen. It builds a dependency component on first use and sets a toolbar
 * with a tinted close icon and a title as the action bar. On a fresh start it adds
 * EditProfileFragment into the container. The fragment calls back through the Host interface,
 * which here shows or hides a loading view over the layout. A static helper builds the launch
 * intent for the "editProfile" deep link.
 */
package co.sylavik.app.ui.screen.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.ActivityEditProfileBinding as EditProfileActivityBinding
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.views.ViewUtils

class EditProfileActivity : BaseActivity(), ActivityComponentProvider, EditProfileFragment.Host {

    /**
     * The component is built and injected once, on first access; setupActivityComponent and
     * provideComponent both use this same instance, so injection runs a single time.
     */
    private val activityComponent: ActivityComponent by lazy {
        ActivityComponentFactory.create(this).apply {
            injectEditProfile(this@EditProfileActivity)
        }
    }

    lateinit var binding: EditProfileActivityBinding

    override fun setupActivityComponent() {
        activityComponent
    }

    override fun provideComponent(): Any {
        return activityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)

        val crossDrawable = ViewUtils.getTintedDrawable(this, R.drawable.ic_cross, R.color.lipstick_red)
        binding.toolbar.apply {
            navigationIcon = crossDrawable
            title = getString(R.string.public_profile_edit_button_title)
        }

        setSupportActionBar(binding.toolbar)
        requireNotNull(supportActionBar).apply {
            n(true)
            o(true)
        }
        // After recreation the fragment manager restores the fragment itself, so adding it only
        // when there is no saved state keeps a second copy out of the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, EditProfileFragment(), "EditProfileFragment").i()
        }
    }

    object DeepLinkIntents {
        @JvmStatic
        @AppDeepLink("editProfile")
        fun getCreateDeepLinkIntent(context: Context): Intent =
            Intent(context, EditProfileActivity::class.java)
    }

    override fun getScreenName() = "EditProfileActivity"

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
