/*
 * Runs a circle setup wizard as a thin view over an injected BaseCirclePresenter, turning its
 * callbacks into dialogs, a cover picker activity, step dialog fragments or a finished result.
 * onCreate attaches the presenter and starts it at the step named by the focus extra, or with
 * onCircleCreated when none is given; onDestroy detaches it. Cover picks return through
 * onActivityResult and other steps through the TorsaBexWizardListener methods, and both feed
 * onStepCompleted or onContinue back to the presenter. The wizard ends through finishSuccess or
 * finishCancelled, which set RESULT_OK or RESULT_CANCELED before finishing.
 */
package co.sylavik.app.ui.screen.circles.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.circles.create.BaseCirclePresenter
import app.circles.create.TorsaBexView
import app.binding2.ActivityTorsaBexWizardBinding as TorsaBexWizardBinding
import app.clicks.DownloadDialog
import app.clicks.DownloadProgressDialog
import app.clicks.InAppDialogs
import app.async.DialogCancelListener
import app.sellevel.SelleVel
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.SnackbarUtils
import common.UriUtils
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.feedback.SupportNavigator
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity
import co.sylavik.shared.Ln
import circlemodel.CircleSetupConfig.TorsaBexStep as CircleSetupStep
import javax.inject.Inject
import ze0.i0_2

class TorsaBexWizardActivity : BaseActivity(), ActivityComponentProvider, TorsaBexView, TorsaBexWizardStepDialogFragment.TorsaBexWizardListener {

    private val activityComponent: ActivityComponent by lazy {
        ActivityComponentFactory
                .create(this)
                .also { component ->
                    component.injectTorsaBexWizardActivity(this)
                }
    }

    @Inject
    internal lateinit var torsaBexWizardPresenter: BaseCirclePresenter
    @Inject
    internal lateinit var supportNavigator: SupportNavigator

    private lateinit var binding: TorsaBexWizardBinding
    /**
     * Null when no focus extra is given, which onCreate treats as a freshly created circle; an
     * extra of another type throws ClassCastException on first read.
     */
    private val focusStep by lazy { intent.getSerializableExtra(EXTRA_KEY_FOCUS_STEP) as CircleSetupStep? }
    /**
     * requireNotNull throws IllegalArgumentException on first read if the extra is missing; every
     * branch in onCreate reads it except the one that finishes.
     */
    private val circleId by lazy { requireNotNull(intent.getStringExtra(EXTRA_KEY_CIRCLE_ID)) }
    private val circleName by lazy { intent.getStringExtra(EXTRA_KEY_CIRCLE_NAME) ?: getString(R.string.circle) }
    /**
     * Read only for the COVER focus step or when no focus step is given, so other focus steps may
     * leave this extra out.
     */
    private val circleCover by lazy { requireNotNull(intent.getStringExtra(EXTRA_KEY_CIRCLE_COVER)) }

    override fun getScreenName(): String =
        "TorsaBexWizardActivity"

    override fun setupActivityComponent() {
        activityComponent
    }

    override fun provideComponent(): ActivityComponent {
        return activityComponent
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every API level except exactly 26, which keeps the default
        // orientation.
        val oreoApi = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
        if (!oreoApi) {
            //noinspection ResourceType
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_setup_wizard)

        // Attached before any step call below so the presenter has a view from the start;
        // detachView in onDestroy pairs with this.
        torsaBexWizardPresenter.attachView(this)
        // apply returns the step itself, so the elvis branch runs only when focusStep is null; a
        // focus step outside the four listed ends the activity with no presenter call.
        focusStep?.apply {
            when (this) {
                CircleSetupStep.COVER ->
                    torsaBexWizardPresenter.onCoverSet(circleId, circleCover)
                CircleSetupStep.DESCRIPTION ->
                    torsaBexWizardPresenter.onDescriptionSet(circleId)
                CircleSetupStep.WELCOME_POST ->
                    torsaBexWizardPresenter.onWelcomePostSet(circleId)
                CircleSetupStep.JOURNEY_INVITATION ->
                    torsaBexWizardPresenter.onJourneyInvitationSet(circleId)
                else -> finish()
            }
        } ?: torsaBexWizardPresenter.onCircleCreated(circleId, circleCover)
    }

    /**
     * Detaches before super tears the activity down, pairing with attachView in onCreate.
     */
    override fun onDestroy() {
        torsaBexWizardPresenter.detachView(this)
        super.onDestroy()
    }

    /**
     * RESULT_CANCELED is set before super finishes the activity, so the caller sees a cancel on
     * Back.
     */
    override fun onBackPressed() {
        finishCancelled()
        super.onBackPressed()
    }

    override fun showStart() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun showProgress() {
        // Both buttons continue the presenter, while a cancel of the dialog itself calls onNext
        // instead.
        AlertDialogBuilder(this)
            .setPositiveText(R.string.ok)
            .setPositiveColor(R.color.lipstick_red)
            .setNegativeText(R.string.cancel)
            .setNegativeColor(R.color.code_gray_2)
            .setListener(object : AlertDialogBuilder.DialogButtonListener() {
                override fun onPositive() {
                    torsaBexWizardPresenter.onContinue()
                }

                override fun onNegative(dialog: DialogInterface?) {
                    torsaBexWizardPresenter.onContinue()
                }

                override fun onCancel(dialog: DialogInterface) {
                    torsaBexWizardPresenter.onNext()
                }
            })
            .ConfirmDialog()
            .setMessage(R.string.circles_post_profanity_detected)
            .create()
            .show()
    }

    /**
     * The first lambda resubmits the WELCOME_POST step with the same postText; the two middle ones
     * continue, and the activity-taking one first hides the support web view.
     */
    override fun showTitle(postText: String) {
        showErrorDialog(
            DialogConfig(
                R.string.live_challenge_dialog_create_new_post_failed_title,
                R.color.black_87pc,
                R.string.live_challenge_dialog_create_new_post_failed_content,
                R.color.black_60pc,
                { torsaBexWizardPresenter.onStepCompleted(CircleSetupStep.WELCOME_POST, postText) },
                { torsaBexWizardPresenter.onContinue() },
                { torsaBexWizardPresenter.onContinue(); },
                { supportNavigator.hideWebView(it); torsaBexWizardPresenter.onContinue(); }
            )
        )
    }

    /**
     * Same dialog layout, but only the first lambda keeps the wizard going; every other outcome
     * ends it with RESULT_CANCELED.
     */
    override fun showPostComposer() {
        showErrorDialog(
            DialogConfig(
                R.string.circles_update_error_dialog_title,
                R.color.dove_gray,
                R.string.circles_update_error_dialog_subtitle,
                R.color.dove_gray,
                { torsaBexWizardPresenter.onContinue() },
                { finishCancelled() },
                { finishCancelled() },
                { supportNavigator.hideWebView(it); finishCancelled() }
            )
        )
    }

    override fun showWelcomePost() {
        finishCancelled()
    }

    override fun showJourneyInvitation() {
        finishCancelled()
    }

    /**
     * Ends the wizard with RESULT_OK.
     */
    override fun showCircleId(circleId: String) {
        finishSuccess()
    }

    override fun showError() {
        binding.progress.visibility = View.GONE
    }

    /**
     * Shows a sync failure snackbar, then dismisses the current dialog.
     */
    override fun hideProgress() {
        SnackbarUtils.show(this, getString(R.string.sync_failed))
        dismissDialog()
    }

    override fun showCover(trackId: String) {
        // Retry restarts the presenter through onStart; cancelling the dialog goes through a
        // DialogCancelListener bound to this activity.
        showDialog(object : DownloadDialog(this) {
            override fun onRetry(dialog: DownloadDialog?) {
                torsaBexWizardPresenter.onStart()
            }
        }.apply {
            setOnCancelListener(DialogCancelListener(this@TorsaBexWizardActivity, 1))
        })
    }

    override fun showFinish() {
        showDialog(DownloadProgressDialog(this))
    }

    /**
     * The OK result is set and finish requested before the next screen opens; finish does not stop
     * the startActivity call that follows.
     */
    override fun showDescription(trackId: String) {
        finishSuccess()
        startActivity(DravoVioActivity.createStartIntent(this, trackId))
    }

    override fun showStep(step: CircleSetupStep, isDisplayedAsSingleStep: Boolean, progressText: String?, preFilledText: String?, stepWithProgressCount: Int?) {
        when (step) {
            CircleSetupStep.COVER -> {
                // A null preFilledText gives no URI, and each optional extra below is put only
                // when present, so the picker finds it absent rather than null.
                val uri = preFilledText?.let { Uri.parse(it) }
                // Single-step display maps to the card source; otherwise the flow source is used.
                val source = if( isDisplayedAsSingleStep) { CircleCoverPickerActivity.Source.CIRCLE_SETUP_WIZARD_CARD } else { CircleCoverPickerActivity.Source.CIRCLE_SETUP_WIZARD_FLOW}
                val intent = Intent(this, CircleCoverPickerActivity::class.java).apply {
                    putExtra("EXTRA_KEY_SOURCE", source)
                    uri?.apply { putExtra("EXTRA_KEY_PRE_SELECT_URI", uri) }
                    progressText?.apply { putExtra("EXTRA_KEY_PROGRESS_TEXT", progressText) }
                }
                // The picked cover comes back through onActivityResult under this request code.
                startActivityForResult(intent, REQUEST_CODE_FOR_CIRCLE_COVER_PICKER)
            }
            else -> {
                // Every step other than COVER is shown as a dialog fragment, with the step and
                // this configuration passed in its arguments.
                val selleVel = SelleVel(
                        isDisplayedAsSingleStep = isDisplayedAsSingleStep,
                        circleName = circleName,
                        progressText = progressText,
                        preFilledText = preFilledText,
                        stepWithProgressCount = stepWithProgressCount
                )
                val fragment = TorsaBexWizardStepDialogFragment()
                fragment.arguments = Bundle().apply {
                    putSerializable("ARG_CIRCLE_SETUP_WIZARD_STEP", step)
                    // putSerializable needs SelleVel to be Serializable.
                    putSerializable("ARG_CIRCLE_SETUP_WIZARD_STEP_CONF", selleVel)
                }
                fragment.show(supportFragmentManager, "TorsaBexWizardStepDialogFragment")
            }
        }
    }

    /**
     * The config's lambdas are wired by position: onRetry becomes the dismiss action, onAction the
     * positive action (labelled retry), onCancel the cancel action and onDismiss the neutral
     * action.
     */
    fun showErrorDialog(dialogConfig: DialogConfig) {
        InAppDialogs.factory.createDialog(
            this,
            onDismissAction = dialogConfig.onRetry,
            onPositiveAction = dialogConfig.onAction,
            onCancelAction = dialogConfig.onCancel,
            onNeutralAction = dialogConfig.onDismiss
        ).apply {
            setPositiveText(R.string.retry)
            setPositiveColor(R.color.lipstick_red)
            setNegativeText(R.string.cancel)
            setNegativeColor(R.color.code_gray_2)
            // Texts and colours come from the config, while the text sizes come from fixed
            // dimension resources.
            titleBuilder()
                .setTitle(dialogConfig.titleRes)
                .setTitleColor(dialogConfig.titleColorRes)
                .setTitleTextSize(context.resources.getDimensionPixelSize(R.dimen.create_circle_dialog_title_text_size))
                .setTitleGravity(0)
                .setTitleTypeface(i0_2.m())
                .toContent()
                .setMessage(dialogConfig.subtitleRes)
                .setMessageColor(dialogConfig.subtitleColorRes)
                .setMessageTextSize(context.resources.getDimensionPixelSize(R.dimen.create_circle_dialog_content_text_size))
                .setMessageGravity(0)
                .setMessageTypeFace(Typeface.SANS_SERIF)
                .create().show()
        }
    }

    /**
     * Also called by onActivityResult, so a picked cover and a dialog step both reach the
     * presenter the same way, with the cover URI string as the step's value.
     */
    override fun onCoverSelected(step: CircleSetupStep, coverUri: String) {
        torsaBexWizardPresenter.onStepCompleted(step, coverUri)
    }

    /**
     * The step is not passed on; the presenter simply continues.
     */
    override fun onStepRetry(step: CircleSetupStep) {
        torsaBexWizardPresenter.onContinue()
    }

    /**
     * The result is set before finish so the caller receives it.
     */
    fun finishSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Only the cover picker request is handled. For example, RESULT_OK with a data URI calls
     * onStepCompleted(COVER, its string form). RESULT_OK with null data, or RESULT_CANCELED, falls
     * back to onStepRetry. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_FOR_CIRCLE_COVER_PICKER -> {
                val step = CircleSetupStep.COVER
                when (resultCode) {
                    Activity.RESULT_OK -> {
                       data?.data
                                ?.let {
                                    onCoverSelected(step, UriUtils.toUriString(it))
                                }
                                ?: onStepRetry(step)
                    }
                    Activity.RESULT_CANCELED -> {
                        Ln.i("CreateOrEditCircleFragment", "Pick circle cover canceled")
                        onStepRetry(step)
                    }
                }
            }
        }
    }

    /**
     * Holds the texts, colours and four callbacks for showErrorDialog; only onAction receives the
     * Activity.
     */
    class DialogConfig(val titleRes: Int,
                       val titleColorRes: Int,
                       val subtitleRes: Int,
                       val subtitleColorRes: Int,
                       val onRetry: () -> Unit,
                       val onCancel: () -> Unit,
                       val onDismiss: () -> Unit,
                       val onAction: (Activity) -> Unit)

    companion object {
        const val EXTRA_KEY_FOCUS_STEP = "EXTRA_KEY_FOCUS_STEP"
        const val EXTRA_KEY_CIRCLE_ID = "EXTRA_KEY_CIRCLE_ID"
        const val EXTRA_KEY_CIRCLE_NAME = "EXTRA_KEY_CIRCLE_NAME"
        const val EXTRA_KEY_CIRCLE_COVER = "EXTRA_KEY_CIRCLE_COVER"
        /**
         * Matched in onActivityResult to recognise the cover picker launched from showStep.
         */
        private const val REQUEST_CODE_FOR_CIRCLE_COVER_PICKER = 1742
    }
}
