/*
 * Runs the post composer screen: the user types text, can attach one photo or one link attachment,
 * and can toggle broadcast, while the presenter makes the decisions and calls back into the view
 * methods here. Text edits recolor the post button at once and reach the presenter only after a
 * 500 ms pause. A photo can come from gallery or camera results, the IMAGE argument or a
 * dynamic-link file path; all of these go through setPhotoUri, which loads a Picasso preview.
 * lastPostPhotoUri, broadcastVisible and the attachment view's viewModel and loading flag together
 * decide whether the add-photo and broadcast buttons show. Submitting snapshots all of this into a
 * CreatePostInputModel. onCreate must inject the presenter before onCreateView attaches the view,
 * and onDestroyView detaches it.
 */
package co.sylavik.app.ui.screen.feed.createpost

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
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
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.f2_2
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import attachment.AttachmentViewModel
import app.binding2.ComposePostBindingBase
import bindings.MenuItemObserver
import app.bottomsheet.BottomSheetMenuFragment
import app.store.MultiTaskCallable
import app.callbacks3.CallbackAdapter
import app.callbacks3.SwitchingCallback
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity
import co.sylavik.app.ui.screen.feed.createpost.compose.PostAttachmentView
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.shared.Ln
import download.DownloadApi
import co.sylavik.shared.data.inappmessage.InAppMessage
import co.sylavik.shared.mvp.tabs.domain.model.Tab
import co.sylavik.shared.util.RuntimeAssert
import com.evernote.android.state.State
import com.google.common.collect.p2_2
import com.squareup.picasso.Picasso
import app.clicks.InAppDialogs
import app.feed.createpost.BroadcastToggleListener
import app.feed.createpost.CreatePostView as CreatePostActions
import app.feed.createpost.CreatePostAnimatorListener
import app.feed.createpost.CreatePostMenuActionHandler
import app.feed.createpost.CreatePostUriHandler
import app.feed.createpost.TaskCallable
import createpost.AttachmentState
import createpost.BaseCreatePostPresenter
import createpost.CreatePostView
import app.util.FontUtils
import com.squareup.picasso.Callback
import app.animation.ImageHelper as ImagePaths
import app.inappmessage.FragmentIntentLauncher
import app.inappmessage.InAppMessageBuilder
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import java.io.File
import java.util.Optional
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.MediaPicker
import app.ui.dispatch.ContinuationAdapter
import app.post.CreatePostInputModel
import validation.Checks
import app.scene.SceneImageFileNameProvider
import app.base.ActionItem
import statusbar.StatusBarUtils
import app.task.Task
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import app.ui.shared.KeyboardUtils
import app.resources.UriCodec
import assets.AssetPaths
import views.setVisible

class CreatePostFragment : BaseFragment(), CreatePostView, TextWatcher,
    CreatePostActions {

    /**
     * Saved across recreation; it stays false until setPostButtonEnabled runs, and while false the
     * broadcast button never shows.
     */
    @State
    var broadcastVisible = false

    lateinit var presenter: BaseCreatePostPresenter
    lateinit var picasso: Picasso

    /**
     * Current post photo, where null means no photo. It is saved across recreation so onCreateView
     * can reload the preview, and its path is what createPostRequest submits.
     */
    @State
    var lastPostPhotoUri: Uri? = null

    lateinit var sceneImageFileNameProvider: SceneImageFileNameProvider

    lateinit var mediaPicker: MediaPicker

    /** Downloads a post's file into the temp photo file (MultiTaskCallable 2). */
    lateinit var downloadApi: DownloadApi

    /**
     * Null until onCreateOptionsMenu runs, so updatePostButtonState does nothing before the menu
     * exists.
     */
    var postActionView: TextView? = null

    /**
     * The argument properties are read once, on first access; missing arguments give false or
     * null.
     */
    val isFromDeepLink: Boolean by lazy {
        arguments?.getBoolean("IS_FROM_DEEP_LINK", false) == true
    }

    val circleId: String? by lazy {
        arguments?.getString("CIRCLE_ID")
    }

    val source: String? by lazy {
        arguments?.getString("SOURCE")
    }

    val body: String? by lazy {
        arguments?.getString("BODY")
    }

    val image: String? by lazy {
        arguments?.getString("IMAGE")
    }

    val shouldAttachUserPhoto: Boolean by lazy {
        arguments?.getBoolean("SHOULD_ATTACH_USER_PHOTO", false) == true
    }

    var enabledTextColor = ColorUtils.parseColorOr(0, "#b2002b")
    /**
     * Derived from the enabled color with a 0.25 alpha factor; show() recomputes both so they stay
     * paired.
     */
    var disabledTextColor: Int = ColorUtils.withAlpha(0.25f, enabledTextColor)

    /**
     * Assigned in onCreateView; almost every view method reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: ComposePostBindingBase

    /**
     * The presenter must exist here because onCreateView calls attachView on it before doing
     * anything else.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val fragmentComponent =
            (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        presenter = fragmentComponent.activityComponent.createPostPresenterProvider.get()
        val appComponent = fragmentComponent.appComponent
        picasso = appComponent.picassoProvider.get()
        sceneImageFileNameProvider = SceneImageFileNameProvider(appComponent.fileStorage())
        mediaPicker = appComponent.mediaPickerProvider.get()
        downloadApi = appComponent.sessionStoreProvider.get()
    }

    /**
     * The post item uses a TextView action view, so its clicks are routed back through
     * onOptionsItemSelected to act like selecting the item. The button state is set here because
     * postActionView did not exist earlier.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_post, menu)
        val menuItem = menu.findItem(R.id.action_create_post)
        val actionView = menuItem.actionView as TextView
        postActionView = actionView
        actionView.setText(R.string.live_challenge_post)
        postActionView!!.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        updatePostButtonState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    @OptIn(FlowPreview::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with detachView in onDestroyView.
        presenter.attachView(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_post,
            container,
            false
        )
        setHasOptionsMenu(true)
        // The BODY prefill happens before either text watcher is added, so it does not reach the
        // presenter; the post button still reflects it once onCreateOptionsMenu calls
        // updatePostButtonState.
        val initialBody = body
        if (initialBody != null) {
            binding.postText.setText(initialBody)
        }
        // Hands the IMAGE argument and the attach-user-photo flag to the presenter at view
        // creation.
        presenter.onPostSubmitted(image, shouldAttachUserPhoto)
        binding.setViewModel(this)
        binding.postText.addTextChangedListener(this)

        // Forwards the typed text to the presenter once typing settles.
        callbackFlow {
            val postText = binding.postText
            // A null Editable is sent as an empty string. awaitClose removes the watcher when the
            // flow is cancelled with the view lifecycle, so the watcher never outlives the view.
            val watcher = postText.doAfterTextChanged { trySend(it?.toString().orEmpty()) }
            awaitClose { postText.removeTextChangedListener(watcher) }
        }
            .debounce(500L)
            .onEach { text -> presenter.onTextChanged(text) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Bottom-sheet choices arrive through an activity-scoped ViewModel keyed
        // "CreatePostFragment". That is the same tag showProgress passes as EXTRA_MODEL_TAG, so
        // the sheet and this fragment share one instance.
        val menuActionHandler = CreatePostMenuActionHandler(this)
        val viewModel =
            ViewModelProvider(requireActivity()).get(
                "CreatePostFragment",
                BottomSheetMenuFragment.BottomSheetMenuViewModel::class.java
            )

        viewModel.itemSelected.observe(
            viewLifecycleOwner,
            MenuItemObserver(2, menuActionHandler, viewModel)
        )

        // After recreation the restored photo URI is non-null, and its preview is loaded again.
        if (lastPostPhotoUri != null) {
            loadPhotoPreview()
        }
        KeyboardUtils.showKeyboard(requireContext(), binding.postText)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the broadcast listeners added by setPostButtonEnabled, which hold a reference to
        // this fragment.
        binding.broadcast.clearOnCheckedChangeListeners()
        presenter.detachView(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create_post) {
            presenter.onFeedPostClicked(createPostRequest(), source)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A null or blank circle id takes the general path; otherwise the presenter is told which
        // circle the composer opened for. This runs on every resume, not once.
        if (circleId.isNullOrBlank()) {
            presenter.onAttach()
        } else {
            presenter.onComposerOpened(circleId!!, isFromDeepLink)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs on every keystroke, unlike the debounced presenter notification set up in onCreateView.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updatePostButtonState()
    }

    override fun afterTextChanged(editable: Editable?) {}

    /**
     * Replaces the text with the asset path that AssetPaths builds from the given file path.
     */
    override fun showInputText(filePath: String) {
        binding.setPostText(AssetPaths.toAssetPath(filePath))
    }

    /**
     * Shows a dialog saying the post is too short, with minLength formatted into it; when the
     * fragment is detached, context is null and nothing is shown.
     */
    override fun showTextLimit(minLength: Int) {
        context?.let {
            with(AlertDialogBuilder(it)) {
                positiveText(R.string.ok)
                positiveColor(R.color.theme_color_accent)
                ConfirmDialog(24, this).apply {
                    contentText = getString(R.string.circles_post_too_short, minLength.toString())
                    build()
                        .show()
                }
            }
        }
    }

    /**
     * Ends the screen with a result. When opened from a deep link without a circle, it returns
     * REDIRECT_TO_TAB = Tab.DISCUSSION with code -1, which is Activity.RESULT_OK. Otherwise it
     * returns the new post id under POST_ID_KEY.
     */
    override fun showCircleName(postId: String) {
        val activity = activity ?: return
        if (isFromDeepLink && circleId == null) {
            val tab = Tab.DISCUSSION
            activity.setResult(
                -1,
                Intent().apply { putExtra("REDIRECT_TO_TAB", tab) }
            )
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("POST_ID_KEY", postId) })
        }
        activity.finish()
    }

    override fun showFeedError(str: String?) {
        val currentContext = context
        val fileNameProvider: SceneImageFileNameProvider = sceneImageFileNameProvider
        val value = image
        val photoUri: Optional<Uri>
        if (b2_2.v0(value)) {
            photoUri = Optional.empty()
        } else if (value!!.contains("generated://")) {
            val filePath = fileNameProvider.getFilePath(UriCodec.decode(value.replace("generated://", "")))
            photoUri = if (File(filePath).exists()) {
                Optional.of(Uri.parse("file://$filePath"))
            } else {
                Optional.empty()
            }
        } else if (ImagePaths.isSpecialUri(value)) {
            photoUri = Optional.of(
                UriCodec.toUri(ImagePaths.resolveDrawableId(currentContext, value, true), currentContext)
            )
        } else if (File(value).exists()) {
            photoUri = Optional.of(Uri.parse("file://$value"))
        } else {
            photoUri = Optional.empty()
        }
        if (photoUri.isPresent) {
            setPhotoUri(photoUri.get())
        }
    }

    /**
     * Keeps the photo container transparent until Picasso succeeds, then fades it in over 300 ms;
     * on error it only logs, so the container stays invisible. A resize height of 0 keeps the
     * aspect ratio at screen width.
     */
    fun loadPhotoPreview() {
        updateAddPhotoButton()
        binding.photoView.setAlpha(0.0f)
        val screenWidth = DisplayUtils.getScreenWidth(requireContext())
        val requestCreator = picasso.load(lastPostPhotoUri)
        requestCreator.l(1)
        requestCreator.resize(screenWidth, 0)
        val callback =
            object : Callback {
                override fun onError(exc: Exception?) {
                    Ln.e("CreatePostFragment", exc, "Cannot load photo")
                }

                override fun onSuccess() {
                    binding.photoView.setVisibility(View.VISIBLE)
                    binding.photoView.animate().setDuration(300).alpha(1.0f).start()
                }
            }
        requestCreator.into(binding.photo, callback)
    }

    /**
     * Removes the photo: it clears the URI, resumes the link detection that setPhotoUri paused,
     * re-shows the add-photo button and fades the preview out.
     */
    override fun hideProgress() {
        lastPostPhotoUri = null
        presenter.resumeDynamicLinkDetection()
        updateAddPhotoButton()
        binding.photoView.animate().setDuration(300).alpha(0.0f)
            .setListener(CreatePostAnimatorListener(this))
    }

    override fun hideProgress2() {}

    /**
     * Shows a dialog telling the user the post was flagged for profanity.
     */
    override fun showUnfurlPreview() {
        context?.let {
            with(AlertDialogBuilder(it)) {
                positiveText(R.string.ok)
                positiveColor(R.color.theme_color_accent)
                ConfirmDialog(24, this).apply {
                    content(R.string.circles_post_profanity_detected)
                    build()
                        .show()
                }
            }
        }
    }

    /**
     * Single entry point for a new photo from the gallery, camera, IMAGE argument or dynamic link;
     * link detection stays paused while a photo is attached.
     */
    fun setPhotoUri(uri: Uri?) {
        Ln.i("CreatePostFragment", "Setting post photo URI to %s", uri)
        lastPostPhotoUri = uri
        presenter.pauseDynamicLinkDetection()
        loadPhotoPreview()
    }

    /**
     * Opens a bottom sheet offering Gallery and Camera; the choice comes back through the
     * ViewModel observed in onCreateView.
     */
    override fun showProgress() {
        val activity = requireActivity()
        val arrayList =
            arrayListOf<ActionItem>(ActionItem.Gallery, ActionItem.Camera)
        val newInstance = BottomSheetMenuFragment()
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_ITEMS", ArrayList(arrayList))
        bundle.putString("EXTRA_MODEL_TAG", "CreatePostFragment")
        newInstance.arguments = bundle
        newInstance.show(
            activity.supportFragmentManager,
            "BottomSheetListMenuFragment-" + "CreatePostFragment"
        )
    }

    /**
     * Shows the post-failed dialog; Retry resubmits whatever the form holds at that moment.
     */
    override fun showJoinPrompt() {
        InAppDialogs.factory
            .createDialog(
                requireActivity(),
                R.color.lipstick,
                onPositiveAction = {
                    presenter.onFeedPostClicked(createPostRequest(), source)
                }
            ).apply {
                positiveText(R.string.retry)
                positiveColor(R.color.lipstick)
                negativeText(R.string.cancel)
                negativeColor(R.color.lipstick)
                cancelable = true

                TitleBuilder(this).apply {
                    title(R.string.live_challenge_dialog_create_new_post_failed_title)
                    titleColor(R.color.black_87pc)
                    titleSize = 20
                    titleMaxLines = 2
                    titleTypeface = FontUtils.getTypeface()
                    with(toContent()) {
                        content(R.string.live_challenge_dialog_create_new_post_failed_content)
                        bodyColor(R.color.black_60pc)
                        messageSize = 16
                        contentMaxLines = 2
                        messageTypeface = Typeface.SANS_SERIF
                        build().show()
                    }
                }
            }
    }

    /**
     * Camera output target, read back in onActivityResult for request 2; external cache is used
     * when present, otherwise the internal cache.
     */
    fun getTempPhotoFile(): File {
        val externalCacheDir: File? = requireContext().getExternalCacheDir()
        return File(externalCacheDir ?: requireContext().cacheDir, "temp_photo.jpg")
    }

    /**
     * Marks broadcast as visible, though updateBroadcastButton still hides it while an attachment
     * exists. If broadcast is allowed, the button is an unchecked toggle with a listener. If not,
     * it is greyed, and tapping it submits the post.
     */
    override fun setPostButtonEnabled(isBroadcastAllowed: Boolean) {
        broadcastVisible = true
        updateBroadcastButton()
        if (isBroadcastAllowed) {
            binding.broadcast.run {
                setText(R.string.circles_post_broadcast_off)
                setBackgroundColor(context.resources.getColor(R.color.brown_grey_four))
                setCheckable(true)
                setChecked(false)
                addOnCheckedChangeListener(BroadcastToggleListener(this@CreatePostFragment))
            }
        } else {
            binding.broadcast.run {
                setText(R.string.circles_post_broadcast_off)
                f2_2.n(this, R.color.brown_grey_five)
                setIconTintResource(R.color.brown_grey_five)
                setBackgroundColor(context.resources.getColor(R.color.white_six))
                setOnClickListener {
                    presenter.onFeedPostClicked(createPostRequest(), source)
                }
            }
        }
    }

    /**
     * Recolors the post and add-photo buttons from the given accent color string.
     */
    override fun show(accentColor: String) {
        enabledTextColor = ColorUtils.parseColorOr(0, accentColor)
        disabledTextColor = ColorUtils.withAlpha(0.25f, enabledTextColor)
        updatePostButtonState()
        binding.addPhoto.setTextColor(enabledTextColor)
        binding.addPhoto.iconTint = ColorStateList.valueOf(enabledTextColor)
    }

    /**
     * Add-photo shows only when there is no photo, no attachment model and no attachment loading,
     * so a photo and a link attachment are never offered together.
     */
    fun updateAddPhotoButton() {
        val addPhotoButton = binding.addPhoto
        (lastPostPhotoUri?.path == null && binding.attachmentView.viewModel == null && !binding.attachmentView.loading).let {
            addPhotoButton.setVisible(it)
        }
        updateBroadcastButton()
    }

    /**
     * Enables posting only when the trimmed text is non-empty, so input of only spaces keeps the
     * button disabled.
     */
    fun updatePostButtonState() {
        postActionView?.run {
            if (binding.postText.text.toString().trim().isNotEmpty()) {
                setTextColor(enabledTextColor)
                isEnabled = true
            } else {
                setTextColor(disabledTextColor)
                isEnabled = false
            }
        }
    }

    /**
     * Mirrors the presenter's attachment state; null or any other state is ignored. Each branch
     * refreshes the buttons because their visibility reads the attachment view's viewModel and
     * loading flag.
     */
    override fun showPostTypes(postAttachmentState: AttachmentState?) {
        val attachmentView: PostAttachmentView = binding.attachmentView
        val attachmentViewCard: View = binding.attachmentViewCard
        when (postAttachmentState) {
            is AttachmentState.Empty -> {
                attachmentViewCard.visibility = View.GONE
                attachmentView.viewModel = null
                attachmentView.loading = false
                attachmentView.visibility = View.GONE
                updateAddPhotoButton()
            }

            is AttachmentState.Loading -> {
                attachmentViewCard.visibility = View.VISIBLE
                attachmentView.viewModel = null
                attachmentView.loading = true
                attachmentView.visibility = View.VISIBLE
                updateAddPhotoButton()
            }

            is AttachmentState.Ready -> {
                attachmentViewCard.visibility = View.VISIBLE
                attachmentView.viewModel = AttachmentViewModel(postAttachmentState.attachmentModel)
                attachmentView.loading = false
                attachmentView.visibility = View.VISIBLE
                // Closing the card asks the presenter to remove the attachment instead of hiding
                // it locally.
                attachmentView.closeListener = Runnable { presenter.onAttachmentRemoved() }
                updateAddPhotoButton()
            }

            else -> {}
        }
    }

    fun updateBroadcastButton() {
        // Unlike add-photo, this check ignores the photo; it depends only on broadcastVisible and
        // the attachment.
        binding.broadcast.setVisible(broadcastVisible && binding.attachmentView.viewModel == null && !binding.attachmentView.loading)
    }

    /**
     * Deletes the first occurrence of the string and does nothing if it is absent. For text "see
     * URL here" and "URL", indexOf gives 4 and delete(4, 7) leaves "see  here".
     */
    override fun openLink(urlToRemove: String) {
        val indexOf = binding.postText.text.toString().indexOf(urlToRemove)
        if (indexOf >= 0) {
            binding.postText.text.delete(indexOf, urlToRemove.length + indexOf)
        }
    }

    override fun showHint(editHint: String) {
        binding.postText.setHint(editHint)
    }

    /**
     * Turns the path from the presenter into a file URI and attaches it as the post photo.
     */
    override fun showDynamicLink(filePath: String) {
        setPhotoUri(Uri.parse("file://$filePath"))
    }

    override fun showInAppMessage(inAppMessage: InAppMessage) {
        InAppMessageBuilder(FragmentIntentLauncher(this))
            .InAppMessageDialog(inAppMessage).apply {
                eventCallback = SwitchingCallback(this@CreatePostFragment, 20)
                withMappings(p2_2.j)
                show()
            }
    }

    /**
     * Runs the callable off the main thread via Task, and CallbackAdapter receives its outcome.
     */
    override fun showTitle(str: String?) {
        Task.callInBackground(MultiTaskCallable(2, this, str)).subscribe(
            CallbackAdapter(this, 20)
        )
    }

    override fun showTags(postTypes: List<*>) {}

    /**
     * Clears the post text.
     */
    override fun dismissView() {
        binding.setPostText("")
    }

    /**
     * Snapshot of the form: the untrimmed text, the photo path or null, the attachment model or
     * null, and the broadcast checked state.
     */
    fun createPostRequest(): CreatePostInputModel =
        CreatePostInputModel(
            binding.postText.editableText.toString(),
            lastPostPhotoUri?.path,
            binding.attachmentView.viewModel?.attachmentModel,
            binding.broadcast.isChecked
        )

    /**
     * Hides the loading overlay; showPostSuccess is the call that shows it.
     */
    override fun showLoading() {
        setOverlay(false)
    }

    /**
     * The overlay lives in the host CreatePostActivity, so checkState requires that host type
     * first. Showing it also hides the keyboard and darkens the status bar; hiding it restores a
     * white status bar.
     */
    fun setOverlay(visible: Boolean) {
        Checks.checkState(
            activity is CreatePostActivity,
            "Either the enclosing Activity is null (lifecycle bug) or it's of a different kind."
        )
        if (visible) {
            val createPostActivity = activity as CreatePostActivity
            RuntimeAssert.assertNonNull(
                createPostActivity.binding,
                "Binding should not be null"
            )
            KeyboardUtils.hideKeyboard(createPostActivity)
            createPostActivity.binding.loadingLayout.loadingContainer.setVisibility(View.VISIBLE)
            StatusBarUtils.setStatusBarColor(
                createPostActivity,
                R.color.black_60pc
            )
        } else {
            val createPostActivity = activity as CreatePostActivity
            RuntimeAssert.assertNonNull(
                createPostActivity.binding,
                "Binding should not be null"
            )
            createPostActivity.binding.loadingLayout.loadingContainer.setVisibility(View.GONE)
            StatusBarUtils.setStatusBarColor(
                createPostActivity,
                R.color.white
            )
        }
    }

    /**
     * Submits the current form to the presenter again.
     */
    override fun hideLoading() {
        presenter.onFeedPostClicked(createPostRequest(), source)
    }

    /**
     * Without a circle id this falls back to finishing with a result. Otherwise it starts a fresh
     * stack with MainActivity at the root (optionally on its circle tab) and the circle feed on
     * top, scrolled to the given post.
     */
    override fun showCircleJoinDialog(postIdToScroll: String, openCircleTab: Boolean) {
        if (circleId == null) {
            Ln.e("CreatePostFragment", "closeAndRedirectToCircleFeed, but no circleId set")
            showCircleName(postIdToScroll)
            return
        }
        val intent = Intent(requireContext(), MainActivity::class.java)
        if (openCircleTab) {
            intent.putExtra("openCircleTab", true)
        }
        val intent2 = CircleFeedActivity.createIntent(
            requireContext(),
            circleId!!,
            postIdToScroll
        )
        val context = requireContext()
        val arrayList = arrayListOf(intent, intent2)
        if (arrayList.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
        }
        val intents: Array<Intent> =
            arrayList.toTypedArray()
        // The first intent is copied before flags are added, and NEW_TASK with CLEAR_TASK makes
        // the new stack replace the current task.
        intents[0] = Intent(intents[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        // If starting the stack reports failure, only the top intent, the circle feed, is started
        // in a new task.
        if (!ContextCompat.startActivities(context, intents, null)) {
            val intent3 = Intent(intents[intents.size - 1]).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent3)
        }
    }

    override fun showPostSuccess() {
        setOverlay(true)
    }

    /**
     * Opens login with request code 3; a successful return is handled in onActivityResult.
     */
    override fun finishScreen() {
        startActivityForResult(
            LoginActivity.createIntent(requireActivity(), true),
            3
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1: picked from gallery, 2: taken with the camera, 3: returned from login
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                    presenter.onCloseRequested()
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // The camera wrote the photo into the temp file, so it is attached from there.
                setPhotoUri(Uri.fromFile(getTempPhotoFile()))
            }
        } else if (resultCode == Activity.RESULT_OK && intent != null) {
            val data = intent.data!!
            Task.callInBackground(TaskCallable(0, this, data))
                .continueWith(CreatePostUriHandler<Any?, Any?>(this), Task.UI_THREAD_EXECUTOR)
        } else {
            Ln.e("CreatePostFragment", "Failed to load photo from gallery")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Both screen-name methods return the same fixed name.
     */
    override fun getScreenName2(): String {
        return "CreatePostFragment"
    }

    override fun getScreenName(): String {
        return "CreatePostFragment"
    }
}
