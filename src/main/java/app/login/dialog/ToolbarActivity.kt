/*
 * Base activity whose toolbar title and navigation icon fade between login steps. onCreate builds
 * the binding through the subclass, makes the toolbar the action bar, and finds its title and
 * button among the toolbar's children. It then calls onCreateContent. Fragment swaps go through
 * the slide or fade replace methods, which call updateTitleAndIcon after commit. That method fades
 * out any view whose value changed, and ToolbarTitleListener or NavigationIconListener applies the
 * new value and fades the view back in through showView.
 */
package app.login.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding2.ActivityLoginBindingBase
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.login.LoginStepFragment

abstract class ToolbarActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBindingBase

    /**
     * Read once from the theme's actionBarInsetStart attribute, giving -1 when the theme leaves it
     * unset.
     */
    val startInset = lazy {
        val attrs = obtainStyledAttributes(intArrayOf(R.attr.actionBarInsetStart))
        val inset = attrs.getDimensionPixelOffset(0, -1)
        attrs.recycle()
        inset
    }
    val keylineInset = lazy {
        resources.getDimensionPixelOffset(R.dimen.keyline_1)
    }

    /**
     * Null until the first icon update, so the first step always animates the icon when a button
     * exists.
     */
    var navigationIconRes: Int? = null
    var titleView: View? = null
    var navigationButton: View? = null
    /**
     * Null counts as an empty string, so a first step with an empty label doesn't animate the
     * title.
     */
    var currentTitle: String? = null

    abstract fun createBinding(): ActivityLoginBindingBase

    abstract fun onCreateContent(savedInstanceState: Bundle?)

    fun getBinding(): ActivityLoginBindingBase {
        return binding
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar lookup below needs R.id.toolbar to be in the view hierarchy by this point.
        binding = createBinding()

        val toolbar = getToolbar()
        setSupportActionBar(toolbar)
        supportActionBar!!.n(true)
        supportActionBar!!.p(true)
        supportActionBar!!.w(" ")

        // Scans only direct children and keeps the last TextView and the last ImageButton. When
        // none is found, the matching update in updateTitleAndIcon is skipped.
        for (i in 0 until toolbar.childCount) {
            val v = toolbar.getChildAt(i)
            when (v) {
                is TextView -> {
                    titleView = v
                }
                is ImageButton -> {
                    navigationButton = v
                }
            }
        }

        onCreateContent(savedInstanceState)
    }

    fun getToolbar() = findViewById<View>(R.id.toolbar) as Toolbar

    fun replaceFragmentWithSlide(fragment: LoginStepFragment, forward: Boolean) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(if (forward) R.anim.slide_in_from_right else R.anim.slide_in_from_left,
                        if (forward) R.anim.slide_out_to_left else R.anim.slide_out_to_right)
                .replace(R.id.container, fragment, null)
                .runOnCommit { updateTitleAndIcon(fragment) }
                .commit()
    }

    fun replaceFragmentWithFade(fragment: LoginStepFragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.login_fade_in, R.anim.login_fade_out)
                .replace(R.id.container, fragment, null)
                .runOnCommit { updateTitleAndIcon(fragment) }
                .commit()
    }

    fun updateTitleAndIcon(loginPresenter: LoginStepFragment) {
        val newTitle: String = loginPresenter.getEmailLabel(this).orElse("")
        if (titleView != null && newTitle != (currentTitle ?: "")) {
            var listener = ToolbarTitleListener(this, newTitle)
            // Fades out over 200 ms, after which the listener sets the title and fades it back in
            // over 250 ms.
            titleView!!.animate().alpha(0f).setDuration(200).setListener(listener).start()
        }

        val newNavigationIcon = loginPresenter.getCloseIconRes()
        if (navigationButton != null && (navigationIconRes == null || navigationIconRes != newNavigationIcon)) {
            var listener = NavigationIconListener(this, newNavigationIcon)
            navigationButton!!.animate().alpha(0f).setDuration(200).setListener(listener).start()
        }
    }

    internal fun showView(view: View) {
        view.animate().alpha(1f).setDuration(250).setListener(null).start()
    }
}
