/*
 * Shows the send-feedback form and acts as the SendFeedbackView that FeedbackViewModel drives.
 * onCreate takes the presenter and helpers from the activity's injection component. onCreateView
 * binds this view to the presenter, inflates the layout, and shows or hides the screenshot, FAQ
 * and internal build-info sections based on arguments and resources; onDestroyView unbinds it. The
 * presenter then calls setEmail, the error show and hide methods, and showScreenshot to fill in,
 * validate and preview the form.
 */
package app.feedback2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.b2_2
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentSendFeedbackBinding as FeedbackBinding
import app.camera.impl.Strings
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.repository.GoalRepository
import app.storage.UserStorage
import app.ui.shared.InstallSourceHelper
import app.ui.shared.ViewUtils
import app.util.AndroidUtils
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.Ln
import com.squareup.picasso.Picasso
import java.util.Optional
import app.ui.dispatch.ContinuationAdapter as SendFeedbackFragmentModule
import reporter.FeedbackReporter
import sendfeedback.FeedbackViewModel
import sendfeedback.SendFeedbackView
import uihelper.UiHelper

class SendFeedbackFragment : BaseFragment(), SendFeedbackView {
    /**
     * Uses requireArguments, so reading this without arguments throws, while the other argument
     * values fall back to false or empty.
     */
    val isPremium by lazy { requireArguments().getBoolean(FEEDBACK_EXTRA_IS_PREMIUM, false) }
    private val isInternal by lazy { arguments?.getBoolean(FEEDBACK_EXTRA_IS_INTERNAL, false) ?: false }
    val skillLevelId: Optional<String> by lazy { Optional.ofNullable(arguments?.getString(FEEDBACK_EXTRA_SKILL_LEVEL_ID)) }
    /**
     * When empty, onCreateView hides the screenshot section and wires no click to it.
     */
    val screenshot: Optional<String> by lazy { Optional.ofNullable(arguments?.getString(FEEDBACK_EXTRA_SCREENSHOT_URI)) }

    lateinit var presenter: FeedbackViewModel

    lateinit var userStorage: UserStorage

    lateinit var sharedPrefs: GoalRepository

    lateinit var picasso: Picasso

    lateinit var preferences: FeedbackReporter

    lateinit var uiHelper: UiHelper

    lateinit var binding: FeedbackBinding

    /** Whether a video is attached to the report; removing it clears this. */
    var hasVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView, which calls bindView on the lateinit presenter.
        val fragmentComponent = (ActivityComponentFactory.create(activity) as ActivityComponent)
            .plus(SendFeedbackFragmentModule(this))
        presenter = fragmentComponent.activityComponent.sendFeedbackPresenterProvider.get()

        val appComponent = fragmentComponent.appComponent
        userStorage = appComponent.userStorageProvider.get() as UserStorage
        sharedPrefs = appComponent.goalRepositoryProvider.get()
        appComponent.dravoVioRepositoryProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        preferences = appComponent.feedbackReporterProvider.get()
        uiHelper = appComponent.uiHelper()
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    override fun getScreenName2(): String {
        return SCREEN_NAME
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bug_report, menu)
        val sendAction = menu.findItem(R.id.action_send)
        val actionView = sendAction.actionView as TextView
        // The send item uses an action view, so its clicks arrive through this listener and not
        // onOptionsItemSelected.
        // Validates the typed feedback and, when it is valid, sends it (SwitchClickListener 6).
        actionView.setOnClickListener(app.clicks.SwitchClickListener(this, 6))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with unbindView in onDestroyView.
        presenter.bindView(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_feedback, container, false)
        // Without this, onCreateOptionsMenu is not called and the send action never appears.
        setHasOptionsMenu(true)
        if(screenshot.isPresent) {
            ViewUtils.setOnClickRunnable(binding.screenshotView) {
                presenter.onAddScreenshotClicked()
            }
        } else {
            binding.screenshotContainer.visibility = View.GONE
        }
        val faqUrl = getString(R.string.faq_url)
        // When b2_2.v0 returns true for the FAQ URL the section is hidden; otherwise the button
        // opens the URL with an ACTION_VIEW intent.
        if (b2_2.v0(faqUrl)) {
            binding.faqContainer.visibility = View.GONE
        } else {
            binding.faqContainer.visibility = View.VISIBLE
            binding.faqButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl)))
            }
        }

        // Only when the isInternal argument is true: the installed signature is matched against
        // three known values to name the build, and any other value is logged as an error and
        // shown as "Unknown".
        if (isInternal) {
            val appSignature = when (val signature = InstallSourceHelper.getAppSignature(requireContext())) {
                "ZVjCyOXNCizW1ZeL5+OtH9HFJ7Y=" -> "Internal App Sharing"
                "oSArlgGU2kQlP4HphorJj2VuM3k=" -> "Debug"
                "TeYKjuRXA2IgyVVb++L0mgxZFc8=" -> "Prod"
                else -> {
                    Ln.e("AppInfoGenerator", "Unknown App Signature: %s", signature)
                    "Unknown"
                }
            }
            // All build details are fixed text except the signature label, which is filled in at
            // runtime.
            val appInfo = "Commit Hash:\t524f667a3\n" +
                    "Branch:\trelease/4.0\n" +
                    "Build Date:\t2024-05-22T09:28Z\n" +
                    "Version Code:\t40001\n" +
                    "Build Type:\trelease\n" +
                    "Signature Type:\t$appSignature\n" +
                    "Build Flavor:\tshapeProductionGoogleplay\n"
            val text = Strings.joinWithSeparator("\n\n", appInfo)
            binding.appInfoTextView.setText(text)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding here stops the presenter from calling back into a binding whose views are
        // gone.
        presenter.unbindView(this)
    }

    override fun onResume() {
        super.onResume()
        // Lets the presenter refresh its state each time the screen returns to the foreground.
        presenter.onResume()
    }

    override fun setEmail(email: String?) {
        // A supplied email is shown and locked. Otherwise the device account email is tried and
        // locked. If b2_2.v0 rejects that value as well, the field stays editable and unchanged.
        if (!b2_2.v0(email)) {
            binding.emailEditText.isEnabled = false
            binding.emailEditText.setText(email)
        } else {
            val accountEmail = AndroidUtils.getDeviceAccountEmail(activity)
            if (!b2_2.v0(accountEmail)) {
                binding.emailEditText.isEnabled = false
                binding.emailEditText.setText(accountEmail)
            }
        }
    }

    /**
     * Sets the message first, then enables the error display on the input layout.
     */
    override fun showSubjectError() {
        val errorMessage = getString(R.string.error_feedback_empty)
        binding.feedbackInputLayout.error = errorMessage
        binding.feedbackInputLayout.isErrorEnabled = true
    }

    override fun hideSubjectError() {
        binding.feedbackInputLayout.isErrorEnabled = false
    }

    override fun showEmailError() {
        val errorMessage = getString(R.string.error_feedback_email_empty)
        binding.emailInputLayout.error = errorMessage
        binding.emailInputLayout.isErrorEnabled = true
    }

    override fun hideEmailError() {
        binding.emailInputLayout.isErrorEnabled = false
    }

    override fun showScreenshot() {
        // screenshot.get() throws when no URI was passed; the screenshot click in onCreateView is
        // wired only when one was.
        val uri = Uri.parse(screenshot.get())
        // The read-permission flag lets the viewing app open the URI.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    companion object {
        val SCREEN_NAME = "SendFeedbackFragment"

        /**
         * Public so callers can pass the screenshot URI in the arguments; the other keys stay
         * private.
         */
        val FEEDBACK_EXTRA_SCREENSHOT_URI = "screenshot"
        private val FEEDBACK_EXTRA_IS_PREMIUM = "isPremium"
        private val FEEDBACK_EXTRA_SKILL_LEVEL_ID = "skillLevelId"
        private val FEEDBACK_EXTRA_IS_INTERNAL = "isInternal"
        private val DEFAULT_FLAG = 0
    }
}
