/*
 * Shows a payment web page inside one PayWebFragment, configured from string intent extras. On
 * first creation onCreate requires a url or a plan; without either it cancels and finishes.
 * Otherwise it inflates the layout and adds the fragment under the tag FRAGMENT_PAY_WEB, with the
 * extras copied into its arguments. Back presses are forwarded to the fragment found by that tag.
 */
package co.sylavik.app.ui.screen.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import web.BackPressHandler
import app.binding2.ActivityPayWebBinding
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider

class PayWebActivity : BaseActivity(), ActivityComponentProvider {
    private val url = lazy { intent.getStringExtra("url") }
    private val module = lazy { intent.getStringExtra("module") }
    private val plan = lazy { intent.getStringExtra("plan") }
    /**
     * The extra is a string; toBoolean gives true only for "true" in any letter case, and a
     * missing extra gives false.
     */
    private val hideToolbar = lazy { intent.getStringExtra("hideToolbar")?.toBoolean() ?: false }
    private val hideClose = lazy { intent.getStringExtra("hideClose")?.toBoolean() ?: false }
    private val toolbarColor = lazy { intent.getStringExtra("toolbarColor") }

    override fun getScreenName(): String {
        return "PayWebViewActivity"
    }

    /**
     * super is not called, so when the fragment is missing or is not a BackPressHandler, the back
     * press does nothing.
     */
    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentByTag("FRAGMENT_PAY_WEB")
        if (currentFragment is BackPressHandler) {
            currentFragment.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: url null and plan empty give false for both, so hasUrlOrPlan is false and the
        // activity closes with RESULT_CANCELED.
        val hasPlan = { it: String? -> !it.isNullOrEmpty() }
        val hasUrlOrPlan = url.value.let(hasPlan) || plan.value.let(hasPlan)

        // The check is skipped on recreation, where savedInstanceState is non-null and the
        // existing fragment is restored.
        if (savedInstanceState == null && !hasUrlOrPlan) {
            RuntimeAssert.crashInDebug("url or plan should be defined.")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        with(DataBindingUtil.setContentView<ActivityPayWebBinding>(this, R.layout.activity_pay_web)) {
            // Adding only on first creation avoids a second fragment on top of the one the
            // fragment manager restores.
            if (savedInstanceState == null) {
                val fragment = PayWebFragment()
                val args = Bundle()
                args.putString("url", url.value)
                args.putString("plan", plan.value)
                args.putString("toolbarColor", toolbarColor.value)
                args.putBoolean("hideToolbar", hideToolbar.value)
                args.putBoolean("hideClose", hideClose.value)
                // Both flags are set to true whatever the intent contains.
                args.putBoolean("isPayWeb", true)
                args.putBoolean("fromDeepLink", true)
                args.putString("module", module.value)
                fragment.arguments = args
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment, "FRAGMENT_PAY_WEB")
                    .commit()
            }
        }
        Ln.i("PayWebViewActivity", "Opening %s, module %s", url.value, module.value)
    }

    override fun provideComponent(): Any = activityComponentLazy.value

    override fun setupActivityComponent() {
        activityComponentLazy.value
    }

    /**
     * Creating the component also injects this activity, which is why setupActivityComponent only
     * needs to read value.
     */
    private val activityComponentLazy = lazy {
        ActivityComponentFactory.create(this).also { it.injectPayWebActivity(this) }
    }

    object DeeplinkIntents {
        @JvmStatic
        @AppDeepLink("payWeb")
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, PayWebActivity::class.java)
        }
    }
}
