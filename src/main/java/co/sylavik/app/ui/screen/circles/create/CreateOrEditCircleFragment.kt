/*
 * Drives a form screen that either creates a circle or edits an existing one, and serves as the
 * view half of a presenter pair. Dependencies come from the activity component in onCreate. The
 * presenter is attached in onCreateView and detached in onDestroyView. Each change to the name,
 * description or cover, plus the initial form state, rebuilds a CircleDraft and hands it to
 * presenter.onFormChanged, and the Done action submits a freshly built draft. The presenter
 * answers through the CreateCircleView methods, which show host progress, open dialogs, toggle the
 * Done action, fill the form or move to another screen.
 */
package co.sylavik.app.ui.screen.circles.create

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.circle2.CircleConfig
import circlemodel.CircleDraft
import circlemodel.CirclePrivacy
import app.circles.create.BaseCreateCirclePresenter
import app.circles.create.CreateCircleView
import app.circles.create.FormMode
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity
import co.sylavik.app.ui.screen.circles.invite.CircleInviteActivity
import co.sylavik.app.ui.screen.feedback.SupportNavigator
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.shared.Ln
import com.squareup.picasso.Picasso
import app.binding2.FragmentCreateCircleBinding as CreateCircleBinding
import androidx.core.content.ContextCompat
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import java.util.Optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.KeyboardUtils
import uris.toPath
import ze0.u

class CreateOrEditCircleFragment : BaseFragment(), CreateCircleView {

    /**
     * Treats the stored int as an index into FormMode.values(), so it must be a valid ordinal; an
     * out-of-range value throws on first access, which being lazy happens only when the mode is
     * first read.
     */
    private val modeArgument: FormMode by lazy {
        FormMode.values()[requireArguments().getInt("KEY_MODE")]
    }

    /**
     * Lazy, so a missing id only throws when something reads it, which in this class happens only
     * on the EDIT paths: loading the circle and retrying that load.
     */
    private val circleIdArgument: String by lazy {
        requireArguments().getString("KEY_CIRCLE_ID")
            ?: throw IllegalArgumentException("KEY_CIRCLE_ID argument is null!")
    }

    /**
     * Set from the attached context and cleared in onDetach; every use goes through ?. so progress
     * calls made while detached are dropped.
     */
    private var hostCallbacks: CircleFragmentHost? = null

    private lateinit var picasso: Picasso
    /**
     * Assigned in onCreate, which must run before onCreateView attaches this fragment to it.
     */
    lateinit var presenter: BaseCreateCirclePresenter
    private lateinit var supportNavigator: SupportNavigator

    /**
     * Holds the most recent Done-state update so a newer request can cancel it; see
     * updateCtaState.
     */
    private var ctaJob: Job? = null
    private lateinit var binding: CreateCircleBinding
    /**
     * The chosen cover, null meaning none; written only by setCoverImage and read when building
     * the draft and when pre-selecting in the picker.
     */
    private var coverUri: Uri? = null
    /**
     * Completed with the Done action view in onCreateOptionsMenu, and replaced when the menu is
     * inflated again. CTA updates requested
     * before the menu is inflated wait on it rather than touching a view that doesn't exist yet.
     */
    private var viewScope = CompletableDeferred<Any>()

    override fun getScreenName(): String = "CreateOrEditCircleFragment"

    override fun getScreenName2(): String = "CreateOrEditCircleFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host doesn't implement CircleFragmentHost, so
        // only such activities can host this screen.
        hostCallbacks = context as CircleFragmentHost
    }

    override fun onDetach() {
        hostCallbacks = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and the Done action view gets created.
        setHasOptionsMenu(true)
        // The activity component is extended with a ContinuationAdapter built from this fragment,
        // and the three dependencies below are all taken from the result before any view exists.
        val activityComponent = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        picasso = activityComponent.appComponent.picassoProvider.get() as Picasso
        presenter = activityComponent.activityComponent.createCirclePresenterProvider.get()
        supportNavigator = activityComponent.appComponent.createSupportNavigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with detachView in onDestroyView, so the presenter's view reference follows the
        // view lifecycle rather than the fragment's.
        presenter.attachView(this)
        val binding: CreateCircleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_circle, container, false)
        this.binding = binding
        binding.lifecycleOwner = this
        // Clears any progress the host may still be showing when a new view is created.
        hostCallbacks?.hideProgress()
        return binding.root
    }

    override fun onDestroyView() {
        binding.coverPicker.setOnClickListener(null)
        binding.removeCover.setOnClickListener(null)
        binding.chooseAnotherCover.setOnClickListener(null)
        binding.nameInput.removeTextChangedListener(textWatcher)
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only EDIT mode fetches existing data; the presenter answers through showCircle or
        // showLoadError.
        if (modeArgument == FormMode.EDIT) {
            presenter.loadCircle(circleIdArgument)
        }

        binding.coverPicker.setOnClickListener {
            openCoverPicker()
        }
        binding.removeCover.setOnClickListener {
            setCoverImage(null)
        }
        binding.chooseAnotherCover.setOnClickListener {
            openCoverPicker()
        }

        // One watcher serves both inputs, so any edit to either rebuilds the whole draft.
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.descriptionInput.addTextChangedListener(textWatcher)

        // Puts the cover section in its empty state and, through setCoverImage, already sends a
        // first draft to the presenter.
        setCoverImage(null)

        // Skipped on restore so the saved radio selection is kept.
        if (savedInstanceState == null) {
            // A new form starts with the first privacy option selected
            when (CirclePrivacy.values()[0]) {
                // The first declared CirclePrivacy constant decides the default: PRIVATE checks
                // the private button, anything else checks the public one.
                CirclePrivacy.PRIVATE -> binding.privacyRadioGroup.check(R.id.circlePrivacyPrivateRadioButton)
                else -> binding.privacyRadioGroup.check(R.id.circlePrivacyPublicRadioButton)
            }
        }
        // Sent after the default privacy is set, so the presenter sees the form's full starting
        // state.
        presenter.onFormChanged(buildCircleDraft())
    }

    /**
     * Reads the widgets into a draft. Name and description are always present, even when empty;
     * image is empty when no cover is chosen; privacy is PRIVATE only when the private button is
     * checked, so a group with nothing checked yields PUBLIC.
     */
    fun buildCircleDraft(): CircleDraft {
        val newName: String = binding.nameInput.text.toString()
        val newCoverUrl: String? = coverUri?.toPath()
        val newPrivacy: CirclePrivacy = if (binding.privacyRadioGroup.checkedRadioButtonId == R.id.circlePrivacyPrivateRadioButton) {
            CirclePrivacy.PRIVATE
        } else {
            CirclePrivacy.PUBLIC
        }
        val newDescription: String = binding.descriptionInput.text.toString()
        return CircleDraft(
            name = Optional.of(newName),
            image = newCoverUrl?.let { Optional.ofNullable(it) } ?: Optional.empty(),
            privacy = Optional.of(newPrivacy),
            description = Optional.of(newDescription)
        )
    }

    /**
     * Opens the invite screen for the circle in onboarding mode and finishes the current activity;
     * does nothing once the fragment has no activity.
     */
    override fun showName(circleId: String) {
        activity?.let { activity ->
            val intent = Intent(activity, CircleInviteActivity::class.java)
            intent.putExtra("EXTRA_CIRCLE_ID", circleId)
            intent.putExtra("EXTRA_IS_ONBOARDING", true)
            // With CLEAR_TOP and SINGLE_TOP an existing instance of the target in the task is
            // brought forward with the activities above it cleared, instead of a second copy being
            // stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Same flags and finish as showName, but lands on the circle's feed.
     */
    override fun showMessage(circleId: String) {
        activity?.let { activity ->
            val intent = CircleFeedActivity.createIntent(activity, circleId = circleId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Done submits a draft built from the current widgets at tap time, not one cached from
     * onFormChanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            presenter.submitCircle(buildCircleDraft())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_circle, menu)
        val doneMenu = menu.findItem(R.id.action_done)
        val view = doneMenu.actionView as TextView
        // complete returns false when an earlier inflation already completed the deferred. The new
        // view then inherits the old view's enabled flag, and an already-completed deferred
        // holding the new view replaces the old one, so later updateCtaState calls reach the view
        // actually on screen.
        if (!viewScope.complete(view)) {
            view.isEnabled = (viewScope.getCompleted() as TextView).isEnabled
            viewScope = CompletableDeferred<Any>(view)
        }
        (viewScope.getCompleted() as TextView).run {
            // In EDIT mode the Done label is replaced with circles_action_done; otherwise the
            // menu's own text stays.
            if (modeArgument == FormMode.EDIT) {
                text = getString(R.string.circles_action_done)
            }
            // A custom action view takes its own clicks, so without this listener a tap would
            // never reach onOptionsItemSelected.
            setOnClickListener {
                onOptionsItemSelected(doneMenu)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Brings MainActivity forward with the same clear-top flags; unlike showName it does not
     * finish the current activity.
     */
    override fun showEmptyState() {
        Intent(requireContext(), MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.also {
            startActivity(it)
        }
    }

    /**
     * Only re-enables the Done action; nothing is closed here.
     */
    override fun closeScreen() {
        updateCtaState(enabled = true)
    }

    override fun disableCta() {
        updateCtaState(enabled = false)
    }

    /**
     * Shows host progress with the update message; hideProgress later comes from showCircle,
     * showLoadError or the update and create error handlers.
     */
    override fun showCircleForm() {
        hostCallbacks?.showProgress(getString(R.string.circles_update_loading_message))
    }

    override fun showCircle(result: CircleConfig) {
        hostCallbacks?.hideProgress()
        // Fills the form from the loaded circle. Each setText fires the shared text watcher, so
        // the presenter gets a draft per field. Both privacy buttons are disabled, leaving an
        // existing circle's privacy fixed in this form, and the delete section is shown.
        binding.run {
            nameInput.setText(result.name)
            editDetails.isVisible = true
            descriptionInput.run {
                isVisible = true
                setText(result.description)
            }
            privacyPrivateRadioButton.isEnabled = false
            privacyPublicRadioButton.isEnabled = false
            deleteSection.isVisible = true
            // The handler given here calls presenter.onBackPressed.
            deleteCircleButton.u {
                presenter.onBackPressed()
            }

            // An image string goes through setCoverImage, which loads it and sends another draft;
            // without one the cover keeps the empty state set in onViewCreated.
            result.image?.let {
                Uri.parse(it)?.let { circleCoverUri ->
                    setCoverImage(circleCoverUri)
                }
            }
        }
    }

    /**
     * Retry repeats the load; reporting opens support and then finishes the activity, and cancel
     * finishes it as well.
     */
    override fun showLoadError() {
        hostCallbacks?.hideProgress()
        showErrorDialog(
            requireActivity(),
            onRetry = {
                presenter.loadCircle(circleIdArgument)
            },
            onReportIssue = {
                supportNavigator.openSupport(it)
                hideLoading()
            },
            onCancel = {
                hideLoading()
            },
            titleRes = R.string.circles_update_error_dialog_title,
            messageRes = R.string.circles_update_error_dialog_subtitle
        )
    }

    /**
     * Retry rebuilds the draft from the current widgets, so whatever the form holds is
     * resubmitted. No report or cancel lambda is passed, so those buttons run no code from here.
     */
    override fun showUpdateError() {
        hostCallbacks?.hideProgress()
        showErrorDialog(
            requireActivity(),
            onRetry = {
                presenter.submitCircle(buildCircleDraft())
            },
            titleRes = R.string.circles_update_error_dialog_title,
            messageRes = R.string.circles_update_error_dialog_subtitle
        )
    }

    /**
     * Same flow as showUpdateError with the create wording.
     */
    override fun showCreateError() {
        hostCallbacks?.hideProgress()
        showErrorDialog(
            requireActivity(),
            onRetry = {
                presenter.submitCircle(buildCircleDraft())
            },
            titleRes = R.string.circles_create_error_dialog_title,
            messageRes = R.string.circles_create_error_dialog_subtitle
        )
    }

    /**
     * The positive button finishes the activity and drops the form; the negative button has no
     * handler here.
     */
    override fun showSaveError() {
        showConfirmDialog(
            titleRes = R.string.circles_update_exit_dialog_title,
            messageRes = R.string.circles_update_exit_dialog_subtitle,
            positiveTextRes = R.string.circles_update_exit_dialog_positive_button,
            negativeTextRes = R.string.circles_create_exit_dialog_negative_button,
            listener = object : AlertDialogBuilder.DialogButtonListener() {
                override fun onPositive(dialog: DialogInterface) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Same shape as showSaveError with the create exit texts.
     */
    override fun showDeleteError() {
        showConfirmDialog(
            titleRes = R.string.circles_create_exit_dialog_title,
            messageRes = R.string.circles_create_exit_dialog_subtitle,
            positiveTextRes = R.string.circles_create_exit_dialog_positive_button,
            negativeTextRes = R.string.circles_create_exit_dialog_negative_button,
            listener = object : AlertDialogBuilder.DialogButtonListener() {
                override fun onPositive(dialog: DialogInterface) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Deletion is requested only from the listener's onDelete hook; positive and negative are not
     * overridden here.
     */
    override fun showDeleteSuccess() {
        showConfirmDialog(
            titleRes = R.string.circles_delete_dialog_title,
            messageRes = R.string.circles_delete_dialog_subtitle,
            positiveTextRes = R.string.circles_delete_dialog_positive_button,
            negativeTextRes = R.string.circles_delete_dialog_negative_button,
            listener = object : AlertDialogBuilder.DialogButtonListener() {
                override fun onDelete(dialog: DialogInterface) {
                    presenter.deleteCircle()
                }
            }
        )
    }

    /**
     * Shows host progress with the create message.
     */
    override fun showFormError() {
        hostCallbacks?.showProgress(getString(R.string.circles_create_loading_message))
    }

    /**
     * Ends the hosting activity rather than hiding a progress indicator.
     */
    override fun hideLoading() {
        activity?.finish()
    }

    /**
     * Clears focus and hides the keyboard before leaving, then opens the cover picker tagged with
     * its source. The current cover is passed for pre-selection only when one exists, and the
     * result returns to onActivityResult under TAG_REQUEST.
     */
    fun openCoverPicker() {
        binding.nameInput.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.nameInput)
        val preSelectedUri = coverUri
        val intent = Intent(requireContext(), CircleCoverPickerActivity::class.java)
        intent.putExtra("EXTRA_KEY_SOURCE", CircleCoverPickerActivity.Source.CREATE_OR_EDIT_CIRCLE)
        if (preSelectedUri != null) {
            intent.putExtra("EXTRA_KEY_PRE_SELECT_URI", preSelectedUri)
        }
        startActivityForResult(intent, TAG_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TAG_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // RESULT_OK without a data URI keeps the current cover; a cancel only
                        // logs, and other request or result codes do nothing.
                        data?.data?.let { uri ->
                            setCoverImage(uri)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        Ln.i("CreateOrEditCircleFragment", "Pick circle cover canceled")
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The one place the cover changes: it stores the URI, loads it with Picasso or clears the
     * image, swaps the add prompt for the image, overlay and two buttons, then reports the new
     * draft. Passing null, as the remove button does, returns the section to its empty state.
     */
    fun setCoverImage(uri: Uri?) {
        val hasCover = uri != null
        coverUri = uri
        uri?.let {
            picasso.load(uri).into(binding.coverImageView, null)
        }?: run {
            binding.coverImageView.setImageDrawable(null)
        }
        binding.addCover.isVisible =            !hasCover
        binding.coverImageView.isVisible =      hasCover
        binding.grayLayer.isVisible =           hasCover
        binding.removeCover.isVisible =         hasCover
        binding.chooseAnotherCover.isVisible =  hasCover

        presenter.onFormChanged(buildCircleDraft())
    }

    // Error dialog offering retry, a support shortcut and cancel
    private fun showErrorDialog(
        activity: FragmentActivity,
        @ColorRes reportIssueColorRes: Int = R.color.code_gray_2,
        onRetry: (() -> Unit)? = null,
        onReportIssue: ((Activity) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int
    ) {
        // Shared by the load, update and create failures: positive retries, neutral reports an
        // issue and negative cancels, each running its lambda only when one was passed. The report
        // button color defaults to code_gray_2.
        val builder = AlertDialogBuilder(activity)
        builder.neutralText = activity.getString(R.string.report_issue)
        builder.neutralColor = ContextCompat.getColor(activity, reportIssueColorRes)
        builder.dialogButtonListener = object : AlertDialogBuilder.DialogButtonListener() {
            override fun onPositive(dialog: DialogInterface) {
                onRetry?.invoke()
            }

            override fun onNeutral(dialog: DialogInterface) {
                onReportIssue?.invoke(activity)
            }

            override fun onNegative(dialog: DialogInterface) {
                onCancel?.invoke()
            }
        }
        builder.positiveButtonText(R.string.retry)
        builder.positiveButtonColor(R.color.lipstick_red)
        builder.negativeButtonText(R.string.cancel)
        builder.negativeButtonColor(R.color.code_gray_2)
        val contentBuilder = builder.buildDialogBuilder(titleRes).content()
        contentBuilder.textRes(messageRes)
        contentBuilder.textColorRes(R.color.dove_gray)
        contentBuilder.textSize = builder.context.resources.getDimensionPixelSize(R.dimen.create_circle_dialog_content_text_size)
        contentBuilder.gravity = 0
        contentBuilder.typeface = Typeface.SANS_SERIF
        contentBuilder.build().show()
    }

    private fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveTextRes: Int,
        @StringRes negativeTextRes: Int,
        listener: AlertDialogBuilder.DialogButtonListener
    ) {
        // Same styling as showErrorDialog without a neutral button; the caller supplies the whole
        // listener.
        val builder = AlertDialogBuilder(requireContext())
        builder.positiveButtonText(positiveTextRes)
        builder.positiveButtonColor(R.color.lipstick_red)
        builder.negativeButtonText(negativeTextRes)
        builder.negativeButtonColor(R.color.code_gray_2)
        builder.dialogButtonListener = listener
        val contentBuilder = builder.buildDialogBuilder(titleRes).content()
        contentBuilder.textRes(messageRes)
        contentBuilder.textColorRes(R.color.dove_gray)
        contentBuilder.textSize = builder.context.resources.getDimensionPixelSize(R.dimen.create_circle_dialog_content_text_size)
        contentBuilder.gravity = 0
        contentBuilder.typeface = Typeface.SANS_SERIF
        contentBuilder.build().show()
    }

    /**
     * Extension on AlertDialogBuilder so both dialog helpers share one title style; callers chain
     * content() on the returned title builder.
     */
    private fun AlertDialogBuilder.buildDialogBuilder(
        @StringRes titleRes: Int
    ): AlertDialogBuilder.TitleBuilder {
        val titleBuilder = this.TitleBuilder()
        titleBuilder.textRes(titleRes)
        titleBuilder.textColorRes(R.color.dove_gray)
        titleBuilder.textSize = this.context.resources.getDimensionPixelSize(R.dimen.create_circle_dialog_title_text_size)
        titleBuilder.gravity = 0
        titleBuilder.typeface = ze0.m()
        return titleBuilder
    }

    /**
     * Created with the fragment, so it exists before onViewCreated registers it. Only
     * onTextChanged acts, sending a new draft after each change to either input.
     */
    private val textWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onFormChanged(buildCircleDraft())
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Cancelling the previous job means only the latest request applies. Example: disableCta then
     * closeScreen before the menu is inflated leave two waits on viewScope; the first is
     * cancelled, so the Done view ends enabled. lifecycleScope also drops pending waits when the
     * fragment is destroyed.
     */
    private fun updateCtaState(enabled: Boolean) {
        ctaJob?.cancel()
        ctaJob = lifecycleScope.launch {
            val doneAction = viewScope.await() as TextView
            doneAction.isEnabled = enabled
        }
    }

    /**
     * Contract the hosting activity must implement, enforced by the cast in onAttach, for showing
     * a progress message and hiding it.
     */
    interface CircleFragmentHost {
        fun showProgress(message: String)

        fun hideProgress()
    }

    companion object {
        /**
         * Request code linking the cover picker launch to its result in onActivityResult.
         */
        private const val TAG_REQUEST = 42
    }

}
