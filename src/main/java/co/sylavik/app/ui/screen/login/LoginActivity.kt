package co.sylavik.app.ui.screen.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.auth.UserAuthManager
import app.binding2.ActivityLoginBindingBase
import app.dispatch.EmailAuthProvider
import app.dispatch.FirebaseUserAuthManager
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentImpl
import app.injection.ActivityComponentProvider
import app.login.LoginPresenterBase
import app.login.LoginView
import app.login.dialog.LoginDialogCallbacks
import app.login.dialog.ToolbarActivity
import app.storage.UserStorage
import app.task.Continuation
import app.task.Task
import createpost.PostActionHandler
import app.ui.dispatch.DispatchRunnable
import app.ui.shared.SnackbarUtils
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import app.repository.RitualRepository
import app.settings.Preferences

/** A login step as kept in the back stack of the login screen. */
typealias Step = LoginActivity.LoginMode

/**
 * Login and profile setup: sign in with Google or with an email and its password, reset a
 * password, then set the profile's name and picture. Each step is a fragment in the container;
 * back returns to the step before. The extras of the starting intent say which parts are
 * required ("isRequired", "isManualSetupRequired"), whether the profile setup follows
 * ("showProfileSetup") and which parts may be skipped.
 */
class LoginActivity : ToolbarActivity(), LoginView, ActivityComponentProvider {

    enum class LoginMode {
        LOGIN,
        LOGIN_WITH_EMAIL,
        WELCOME_BACK,
        PASSWORD_RESET,
        PASSWORD_RESET_SUCCESS,
        DETAIL_REQUEST,
        DETAIL_FULL_NAME,
        DETAIL_PICTURE
    }

    lateinit var preferences: Preferences
    lateinit var ritualRepository: RitualRepository
    lateinit var picasso: Picasso
    lateinit var authManager: UserAuthManager
    lateinit var userStorage: UserStorage

    var activityComponent: ActivityComponent? = null
    var presenter: LoginPresenterBase? = null

    /** The full name the name step accepted, set before the picture step is shown. */
    var userName: String? = null

    /**
     * The email of the account. While the email or password-reset step is shown, it is what the
     * user typed there.
     */
    var email: String? = null
        get() {
            val mode = steps?.lastOrNull()
            if (mode == LoginMode.LOGIN_WITH_EMAIL || mode == LoginMode.PASSWORD_RESET) {
                getInputText()?.let { field = it }
            }
            return field ?: ""
        }
    var fullName: String? = null
    var isSetupBackup: Boolean = false
    var isShowProfileSetup: Boolean = false
    var steps: ArrayList<Step>? = ArrayList()
    private var passwordEnabled: Boolean = true

    override fun getScreenName(): String = "LoginActivity"

    override fun provideComponent(): Any? = activityComponent

    override fun setupActivityComponent() {
        if (activityComponent == null) {
            val component = ActivityComponentFactory.create(this)
            component.injectLoginActivity(this)
            activityComponent = component
        }
    }

    override fun createBinding(): ActivityLoginBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_login)

    override fun onCreateContent(savedInstanceState: Bundle?) {
        getToolbar().setNavigationOnClickListener { onBackPressed() }
        presenter = (activityComponent as? ActivityComponentImpl)?.loginPresenterProvider?.get() as? LoginPresenterBase
        presenter?.attachView(this)
        isShowProfileSetup = intent.getBooleanExtra("showProfileSetup", false)
        if (savedInstanceState != null) {
            savedInstanceState.getStringArrayList("steps")?.forEach { steps?.add(LoginMode.valueOf(it)) }
            return
        }
        intent.getStringExtra("email")?.let { email = it }
        if (intent.getBooleanExtra("isAccount", false) && authManager.isLoggedIn()) {
            // Signed in already: the profile steps the account still lacks, or straight back.
            PostActionHandler(presenter, null, true, 3).accept(null)
            return
        }
        val first = when {
            isShowProfileSetup && authManager.isLoggedIn() -> LoginMode.DETAIL_REQUEST
            intent.hasExtra("email") -> LoginMode.LOGIN_WITH_EMAIL
            else -> LoginMode.LOGIN
        }
        showScreen(first, false)
    }

    override fun onDestroy() {
        presenter?.detachView(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        steps?.let { outState.putStringArrayList("steps", ArrayList(it.map { step -> step.name })) }
    }

    /** Shows the step of this mode; animate slides it in, otherwise it fades in. */
    fun showScreen(mode: LoginMode, animate: Boolean) {
        val fragment = createStep(mode)
        steps?.add(mode)
        if (animate) {
            replaceFragmentWithSlide(fragment, true)
        } else {
            replaceFragmentWithFade(fragment)
        }
    }

    fun showStep(mode: LoginMode, animate: Boolean) = showScreen(mode, animate)

    fun setMode(mode: LoginMode, animate: Boolean) = showScreen(mode, animate)

    private fun createStep(mode: LoginMode): LoginStepFragment {
        val fragment: LoginStepFragment = when (mode) {
            LoginMode.LOGIN -> LoginFragment()
            LoginMode.LOGIN_WITH_EMAIL -> LoginWithEmailFragment()
            LoginMode.WELCOME_BACK -> LoginWelcomeBackFragment()
            LoginMode.PASSWORD_RESET -> LoginPasswordResetFragment()
            LoginMode.PASSWORD_RESET_SUCCESS -> LoginPasswordResetSuccessFragment()
            LoginMode.DETAIL_REQUEST -> LoginDetailRequestFragment()
            LoginMode.DETAIL_FULL_NAME -> LoginFullNameFragment()
            LoginMode.DETAIL_PICTURE -> LoginPictureFragment()
        }
        fragment.arguments = Bundle().apply {
            putBoolean("isNameSkipAllowed", intent.getBooleanExtra("isNameSkipAllowed", false))
            putBoolean("isEmailSkipAllowed", intent.getBooleanExtra("isEmailSkipAllowed", false))
            putBoolean("isPictureSkipAllowed", intent.getBooleanExtra("isPictureSkipAllowed", false))
        }
        return fragment
    }

    private fun currentStep(): LoginStepFragment? = supportFragmentManager.findFragmentById(R.id.container) as? LoginStepFragment

    /** What the user typed in the current step, or null. */
    fun getInputText(): String? = currentStep()?.getInputText()

    fun isPasswordEnabled(): Boolean = passwordEnabled

    fun showLoginWithEmail() = showScreen(LoginMode.LOGIN_WITH_EMAIL, true)

    fun showPasswordReset() = showScreen(LoginMode.PASSWORD_RESET, true)

    fun showFullNameStep() = showScreen(LoginMode.DETAIL_FULL_NAME, true)

    fun onWelcomeBackConfirmed() = showScreen(LoginMode.WELCOME_BACK, true)

    /**
     * Signs in with the email and password. An account without a password signs in with Google
     * instead. On success the profile setup follows when the intent asks for it, otherwise the
     * screen closes with RESULT_OK.
     */
    fun signInWithEmail(email: String, password: String?, passwordEnabled: Boolean) {
        this.passwordEnabled = passwordEnabled
        if (!passwordEnabled) {
            signInWithGoogle()
            return
        }
        val manager = authManager as? FirebaseUserAuthManager ?: return
        setLoading(true)
        if (intent.getBooleanExtra("isAccount", false)) {
            // The caller needs a full profile: the presenter signs in, then the steps it lacks follow.
            presenter?.uploadPicture(EmailAuthProvider(manager, email, password ?: ""), true)
            return
        }
        authManager.signInWithAuthProvider(EmailAuthProvider(manager, email, password ?: ""))
            .continueWith(Continuation<Boolean, Void> { task: Task<Boolean> ->
                setLoading(false)
                if (task.isFaulted()) {
                    showError(task.getError())
                } else if (isShowProfileSetup) {
                    showScreen(LoginMode.DETAIL_REQUEST, true)
                } else {
                    navigateToHome()
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    /** Google sign-in is not available in this build: the step is told and can be retried. */
    fun signInWithGoogle() {
        SnackbarUtils.show(this, getString(R.string.login_failed_message))
        (currentStep() as? LoginDialogCallbacks)?.onDialogReady()
    }

    override fun onBackPressed() {
        val step = currentStep()
        if (step != null && !step.isBackAllowed()) {
            return
        }
        val history = steps
        if (history != null && history.size > 1) {
            history.removeAt(history.size - 1)
            val previous = history.removeAt(history.size - 1)
            history.add(previous)
            replaceFragmentWithSlide(createStep(previous), false)
        } else {
            setResult(RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    override fun showNameScreen() = showScreen(LoginMode.DETAIL_FULL_NAME, true)

    override fun showPictureScreen() = showScreen(LoginMode.DETAIL_PICTURE, true)

    override fun showNameError(email: String) {
        SnackbarUtils.show(this, getString(R.string.login_failed_message))
    }

    override fun setLoading(loading: Boolean) {
        getBinding().container.isEnabled = !loading
        getBinding().container.alpha = if (loading) 0.5f else 1f
    }

    /** Asks whether to leave the profile setup; leaving closes the screen as done. */
    override fun showSkipDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.skip)
            .setPositiveButton(R.string.skip) { _, _ -> navigateToHome() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Backups of the account exist: the restore screen takes over. */
    override fun showUsers(userBackups: List<*>, onboarding: Boolean) {
        DispatchRunnable(19, this, userBackups).run()
    }

    override fun showError(error: Exception) {
        setLoading(false)
        // The step leaves the "Logging in" state its Log in set (ClickDispatcher 15), so it can be tried again.
        (currentStep() as? LoginStepFragment.BaseLoginFragment)?.stepView?.resetState()
        SnackbarUtils.show(this, error.message ?: getString(R.string.login_failed_message))
    }

    override fun showRetry() {
        SnackbarUtils.show(this, getString(R.string.login_failed_message))
    }

    override fun navigateToHome() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val REQUEST_CODE = 26

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, isAccount: Boolean = false): Intent =
            Intent(context, LoginActivity::class.java).putExtra("isAccount", isAccount)

        @JvmStatic
        fun newIntent(context: Context, isAccount: Boolean): Intent = createIntent(context, isAccount)

        @JvmStatic
        fun getStartIntent(context: Context): Intent = createIntent(context)

        /** A sign-in has started: the screen waits for it. */
        @JvmStatic
        fun onLoginStarted(activity: LoginActivity) {
            activity.setLoading(true)
        }
    }
}
