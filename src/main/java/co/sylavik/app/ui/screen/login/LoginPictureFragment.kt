/*
 * Login step that lets the user pick, crop and submit a profile picture, or skip with a bundled
 * default avatar. Tapping add opens a bottom sheet. Its choice reaches PhotoSourceHandler through
 * a ViewModel shared at activity scope under TAG. Activity results 5 and 6 lead into a square
 * UCrop run whose result comes back as 7 and is shown by uploadProfilePicture. shownPicturePath
 * tracks the picture on screen, and nextStep passes it to presenter.onPictureAdded. Skipping
 * copies a random raw avatar into the cache and submits it with true. Both submit paths need
 * connectivity and dim the screen through resetPictureState. Dependencies are fetched by hand in
 * onCreate, which runs before the view is created.
 */
package co.sylavik.app.ui.screen.login

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import app.bottomsheet.BottomSheetMenuFragment
import binding.FunctionalObserver
import app.ui.dispatch.ContinuationAdapter
import app.binding2.FragmentLoginPictureBinding
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import text.TextFormatter
import app.login.LoginPresenterBase
import menuitems.PhotoSource
import app.util.ConnectivityChecker
import app.login.dialog.AvatarResources
import app.login.dialog.PhotoSourceHandler
import app.profile.ProfilePictureStore
import app.storage2.FileStorage
import app.task.Task
import app.animation.StringResourceHelper
import app.ui.shared.ColorUtils as ColorHelper
import app.ui.shared.SnackbarUtils
import viewutils.ViewUtils

import co.sylavik.app.R
import co.sylavik.app.ui.views.ButtonIconTinter
import co.sylavik.shared.data.source.remote.UserRemoteApi

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream

/**
 * Asks for profile picture.
 */
class LoginPictureFragment : LoginStepFragment.BaseLoginBindingFragment<FragmentLoginPictureBinding>(), View.OnClickListener {
    lateinit var presenter: LoginPresenterBase

    lateinit var cache: FileStorage

    lateinit var keywordResolver: TextFormatter

    lateinit var userRemoteApi: UserRemoteApi

    lateinit var profilePictureProvider: ProfilePictureStore

    lateinit var defaultAvatarProvider: AvatarResources

    lateinit var cropOptions: UCrop.Options

    /**
     * Set by uploadProfilePicture and not cleared when the picture is dismissed.
     */
    private var shownPicturePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Presenter and storage dependencies come from the activity and app components reached
        // through this fragment component.
        val fragmentComponent =
            (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        presenter = fragmentComponent.activityComponent.loginPresenterProvider.get()
        val appComponent = fragmentComponent.appComponent
        cache = appComponent.fileStorage()
        keywordResolver = appComponent.keywordResolverProvider.get()
        userRemoteApi = appComponent.userRemoteApiProvider.get()
        profilePictureProvider = appComponent.profilePictureStoreProvider.get()

        defaultAvatarProvider = AvatarResources()

        val options = UCrop.Options()
        val color = ContextCompat.getColor(requireActivity(), R.color.dark_pink_five)
        options.setToolbarColor(color)
        // The status bar uses the toolbar colour darkened by a factor of 0.9f.
        options.setStatusBarColor(ColorHelper.darken(0.9f, color))
        cropOptions = options
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_login_picture
    }

    override fun bindView(viewBinding: FragmentLoginPictureBinding, savedInstanceState: Bundle?) {
        binding.addPicture.setOnClickListener(this)
        binding.dismissPicture.setOnClickListener(this)
        binding.nextStep.setOnClickListener(this)
        binding.skipButton.setOnClickListener(this)
        ButtonIconTinter.setTintColor(
            ContextCompat.getColor(requireActivity(), R.color.black_0_pc_70), binding.dismissPicture
        )
        // Must come after nextStep's listener is set, because setOnClickListener makes a view
        // clickable again. Next stays disabled until a picture is shown.
        setNextButtonEnabled(false)

        // Set terms text
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.setText(
            StringResourceHelper.buildTermsText(requireActivity(), keywordResolver),
            TextView.BufferType.SPANNABLE
        )

        // Skip is hidden unless the argument is true; missing arguments or a missing key count as
        // false.
        val isAllowSkip = arguments?.getBoolean("isPictureSkipAllowed") ?: false
        ViewUtils.setVisible(
            binding.skipButton,
            isAllowSkip
        )

        // Show profile picture if already exists
        if (profilePictureProvider.hasPicture()) {
            // Showing the stored picture also sets shownPicturePath and enables next.
            uploadProfilePicture(profilePictureProvider.getPicturePath())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val photoSourceHandler = PhotoSourceHandler(this)
        // Uses the same TAG that onClick passes to the bottom sheet as EXTRA_MODEL_TAG, so both
        // share one activity-scoped ViewModel.
        val viewModel = ViewModelProvider(requireActivity())
            .get(TAG, BottomSheetMenuFragment.BottomSheetMenuViewModel::class.java)

        // A new FunctionalObserver is built for each emitted item.
        viewModel.itemSelected.observe(viewLifecycleOwner) { item ->
            FunctionalObserver(photoSourceHandler, viewModel).onChanged(item)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun getTempPictureUri(): Uri {
        // Falls back to internal cache when external cache is unavailable. The file name is fixed,
        // so each new picture overwrites the previous temp file.
        val cacheDir = requireActivity().externalCacheDir ?: requireActivity().cacheDir
        return Uri.fromFile(File(cacheDir, "temp_profilePicture.jpg"))
    }

    /**
     * Enabled state is shown only through colour, text tint and clickability.
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        val buttonColor =
            if (enabled) ContextCompat.getColor(requireActivity(), R.color.lipstick) else ContextCompat.getColor(
                requireActivity(), R.color.brownish_grey_five
            )
        val backgroundColor =
            if (enabled) ContextCompat.getColor(requireContext(), R.color.white) else ContextCompat.getColor(
                requireContext(), R.color.brown_grey
            )
        val backgroundColorTint = ColorStateList.valueOf(backgroundColor)
        binding.nextStep.setClickable(enabled)
        binding.nextStep.setTextColor(buttonColor)
        ViewCompat.setBackgroundTintList(binding.nextStep, backgroundColorTint)
    }

    fun uploadProfilePicture(path: String?) {
        // A null or empty path leaves the screen unchanged.
        if (path.isNullOrEmpty()) {
            return
        }
        shownPicturePath = path
        // Decodes off the UI thread and sets the bitmap on the UI thread. The lines below run at
        // once, so the frame shows before the bitmap arrives. If decodeFile returns null, the
        // image is cleared.
        Task.callInBackground { BitmapFactory.decodeFile(path) }
            .onSuccess(
                { task -> binding.profilePicture.setImageBitmap(task.result) },
                Task.UI_THREAD_EXECUTOR
            )
        binding.titleText.text = getString(R.string.login_picture_title_success)
        // Reattaches the listener that dismiss and resetPictureState remove.
        binding.dismissPicture.setOnClickListener(this)
        binding.profilePicture.visibility = View.VISIBLE
        binding.addPicture.visibility = View.INVISIBLE
        // Enables next button
        setNextButtonEnabled(true)
    }

    /**
     * Runs while a picture is being submitted: it dims the picture and terms, hides next and skip,
     * and disables dismiss.
     */
    fun resetPictureState() {
        binding.dismissPicture.setOnClickListener(null)
        binding.statusText.setText(R.string.login_picture_setting_profile)
        binding.statusText.visibility = View.VISIBLE
        binding.nextStep.visibility = View.INVISIBLE
        binding.skipButton.visibility = View.INVISIBLE
        binding.profilePicture.alpha = 0.5f
        binding.termsText.alpha = 0.5f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Crops the temp file onto itself.
            5 -> startCrop(getTempPictureUri(), getTempPictureUri())
            6 ->
                startCrop(data!!.data!!, getTempPictureUri())
            // Result 7 is the crop started in startCrop; its output in the temp file is shown.
            7 -> uploadProfilePicture(getTempPictureUri().encodedPath)
            else -> {
            }
        }
    }

    fun startCrop(sourceUri: Uri, destinationUri: Uri) {
        // Forces a 1:1 crop no larger than 500x500, and sends the result back to onActivityResult
        // with code 7.
        val crop = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
        crop.withOptions(cropOptions).start(requireContext(), this, 7)
    }

    override fun getScreenName(): String = "LoginPictureFragment"

    override fun onClick(view: View) {
        when (view.id) {
            R.id.addPicture -> {
                val fragmentActivity = requireActivity()
                val bottomSheetFragment = BottomSheetMenuFragment()
                val args = Bundle()
                args.putSerializable(
                    "EXTRA_ITEMS", ArrayList(arrayListOf(PhotoSource.CAMERA, PhotoSource.GALLERY))
                )
                // Tells the sheet which shared ViewModel should receive the chosen item.
                args.putString("EXTRA_MODEL_TAG", TAG)
                bottomSheetFragment.arguments = args
                bottomSheetFragment.show(fragmentActivity.supportFragmentManager, "BottomSheetListMenuFragment-$TAG")
            }
            R.id.dismissPicture -> {
                binding.titleText.text = getString(R.string.login_picture_title)
                binding.addPicture.visibility = View.VISIBLE
                binding.profilePicture.visibility = View.INVISIBLE
                binding.dismissPicture.setOnClickListener(null)
                setNextButtonEnabled(false)
            }
            // Sends the picture on screen; false marks it as a user picture.
            R.id.nextStep -> if (checkInternetConnection()) {
                resetPictureState()
                // Without a shown path, the temp picture path is sent instead.
                presenter.onPictureAdded(shownPicturePath ?: getTempPictureUri().path!!, false)
            }
            R.id.skipButton -> if (checkInternetConnection()) {
                resetPictureState()
                // Retrieves and saves a default picture
                val defaultPictureName = defaultAvatarProvider.unscaledAvatarIds.random()
                val defaultCachedPictureFile = File(requireContext().cacheDir, "avatar_default_$defaultPictureName.jpg")
                if (!defaultCachedPictureFile.exists()) {
                    defaultCachedPictureFile.createNewFile()
                    FileOutputStream(defaultCachedPictureFile).use { out ->
                        requireContext().resources.openRawResource(defaultPictureName).use { inputStream ->
                            val buffer = ByteArray(8 * 1024)
                            var bytesRead: Int
                            while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                                out.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
                presenter.onPictureAdded(defaultCachedPictureFile.absolutePath, true)
            }
        }
    }

    /**
     * When offline, shows a snackbar on the fragment's view and returns false, so callers do
     * nothing.
     */
    fun checkInternetConnection(): Boolean {
        if (ConnectivityChecker.isConnected(requireActivity()).not()) {
            SnackbarUtils.show(
                view,
                getString(R.string.card_internet_required_title)
            )
            return false
        }
        return true
    }

    companion object {
        /**
         * Also keys the shared ViewModel and the bottom sheet's fragment tag.
         */
        private const val TAG = "LoginPictureFragment"
        const val defaultValue = 0
    }
}
