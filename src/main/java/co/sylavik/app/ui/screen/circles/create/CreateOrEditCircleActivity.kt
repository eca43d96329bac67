/*
 * Hosts one form fragment for creating or editing a circle, with the mode taken from an intent
 * extra that is used as an index into FormMode. onCreate styles the toolbar by mode. On a fresh
 * start only, it adds the fragment under a fixed tag, passing a mode number and, when editing, the
 * circle id. The Back button and the toolbar home button both go through closeEditor, which hands
 * the fragment's draft to its presenter, or finishes when no fragment is found.
 */
package co.sylavik.app.ui.screen.circles.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.circles.create.FormMode
import app.binding2.ActivityCreateCircleBinding as CreateCircleBinding
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.views.ButtonIconTinter

class CreateOrEditCircleActivity : BaseActivity(), ActivityComponentProvider, CreateOrEditCircleFragment.CircleFragmentHost {

    /**
     * The extra is read as an ordinal: a missing extra gives DEFAULT_MODE, index 0, and a number
     * outside FormMode's range throws ArrayIndexOutOfBoundsException on first access.
     */
    private val mode: FormMode by lazy { FormMode.values()[intent.getIntExtra(KEY_MODE, DEFAULT_MODE)] }
    /**
     * Throws only when read, and onCreate reads it only in the non-create branch, so a create
     * intent may omit the id.
     */
    private val circleId: String by lazy { intent.getStringExtra(KEY_CIRCLE_ID) ?: throw IllegalArgumentException("$KEY_CIRCLE_ID argument is null!") }
    /**
     * Built and injected once, on first access; setupActivityComponent and provideComponent both
     * go through this same instance.
     */
    private val activityComponent: ActivityComponent by lazy {
        ActivityComponentFactory
            .create(this)
            .also { component ->
                component.injectCreateOrEditCircleActivity(this)
            }
    }
    private lateinit var binding: CreateCircleBinding

    override fun getScreenName(): String =
        "CreateCircleActivity"

    override fun setupActivityComponent() {
        activityComponent
    }

    override fun provideComponent(): ActivityComponent {
        return activityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_circle)
        val drawable = ButtonIconTinter.getTintedDrawable(this, R.drawable.ic_cross, R.color.lipstick_red)
        binding.toolbar.apply {
            navigationIcon = drawable
            title = getString(if (mode.isCreate()) R.string.circles_create_circle else R.string.circles_circle_settings)
            setSupportActionBar(this)
        }
        // setSupportActionBar above must run first, or supportActionBar is null and requireNotNull
        // throws.
        requireNotNull(supportActionBar).apply {
            n(true)
            o(true)
        }
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state keeps a single copy.
        if (savedInstanceState == null) {
            val fragment: Fragment
            if (mode.isCreate()) {
                fragment = CreateOrEditCircleFragment()
                // The fragment gets a literal mode number, 0 here and 1 below, not the value read
                // from the intent.
                fragment.arguments = Bundle().apply {
                    putInt(KEY_MODE, 0)
                }
            } else {
                fragment = CreateOrEditCircleFragment()
                fragment.arguments = Bundle().apply {
                    putInt(KEY_MODE, 1)
                    putString(KEY_CIRCLE_ID, circleId)
                }
            }
            // This tag must match the one closeEditor looks up, or closing finishes without
            // passing on the draft.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "CreateOrEditCircleFragment")
                .i()
        }
    }

    override fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    override fun showProgress(message: String) {
        binding.progressMessage.text = message
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeEditor()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun closeEditor() {
        (supportFragmentManager.findFragmentByTag("CreateOrEditCircleFragment") as CreateOrEditCircleFragment?)?.apply {
            presenter.onFormEdited(buildCircleDraft())
        } ?: finish()
    }

    /**
     * super is not called, so Back never finishes directly and always goes through closeEditor.
     */
    override fun onBackPressed() {
        closeEditor()
    }

    object DeepLinkIntents {
        @AppDeepLink("circles/create")
        @JvmStatic
        fun getCreateDeepLinkIntent(context: Context): Intent {
            return Intent(context, CreateOrEditCircleActivity::class.java)
        }
    }

    companion object {
        const val KEY_MODE = "KEY_MODE"
        const val KEY_CIRCLE_ID = "KEY_CIRCLE_ID"
        const val DEFAULT_MODE = 0
    }
}
