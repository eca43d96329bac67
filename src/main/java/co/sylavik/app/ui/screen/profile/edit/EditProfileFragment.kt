/*
 * Lets the user edit their profile picture, name, bio and public flag, while a presenter loads and
 * saves the data. Once the view exists, the presenter is attached and asked to load; it answers
 * through showProfile, which fills the form and wires up the picture menu. It later answers
 * through the loading, error and success callbacks. A new picture comes from picking or taking a
 * photo, and both paths go through a crop screen that writes one temp file, whose path becomes
 * pictureUrl. saveProfile sends pictureUrl with the current field values, and success closes the
 * activity.
 */
package co.sylavik.app.ui.screen.profile.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import app.binding2.FragmentEditProfileBinding
import app.bottomsheet.BottomSheetMenuFragment
import app.clicks.ViewClickListener
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.menu.ProfilePictureMenuListener
import app.ui.dispatch.ContinuationAdapter as FragmentModule
import app.profile2.BaseProfilePresenter
import app.profile2.ProfileView
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import app.ui.shared.KeyboardUtils
import assets.AssetPaths
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import java.io.File

class EditProfileFragment : BaseFragment(), ProfileView {

    lateinit var picasso: Picasso
    lateinit var presenter: BaseProfilePresenter
    lateinit var binding: FragmentEditProfileBinding

    /**
     * Set in onAttach and cleared in onDetach, so loading calls made while detached do nothing.
     */
    private var host: Host? = null
    /**
     * Holds the last picture given by the presenter or produced by a crop, and saveProfile sends
     * it; it stays null if neither supplied one.
     */
    private var pictureUrl: String? = null

    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun getScreenName() = "EditProfileFragment"

    override fun getScreenName2() = "EditProfileFragment"

    /** To send events to the containing activity  */
    interface Host {

        fun showLoading()

        fun hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must implement Host; any other activity makes this cast throw
        // ClassCastException.
        this.host = context as Host
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val fragmentComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(FragmentModule(this))
        picasso = fragmentComponent.appComponent.picassoProvider.get() as Picasso
        presenter = fragmentComponent.activityComponent.profilePresenterProvider.get()
        // The result callbacks below read these options, and they can only fire after onCreate has
        // set them. The status bar gets the toolbar colour scaled by 0.9.
        cropOptions = UCrop.Options().apply {
            val color = ContextCompat.getColor(requireActivity(), R.color.dark_pink_five)
            setToolbarColor(color)
            setStatusBarColor(ColorUtils.scaleColor(0.9f, color))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with detachView in onDestroyView, so the presenter only talks to this view while
        // a binding exists.
        presenter.attachView(this)

        binding = FragmentEditProfileBinding.inflate(inflater)

        binding.setFragment(this)

        hideLoading()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts once the binding is in place, because the presenter answers through
        // showProfile, which writes straight into it.
        presenter.loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.edit_profile, menu)
        // Throws if the inflated menu has no action_done item.
        val doneMenuItem = menu.findItem(R.id.action_done)!!
        val icon = doneMenuItem.icon
        if (icon != null) {
            DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.dark_pink_five))
            doneMenuItem.icon = icon
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                saveProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun saveProfile() {
        // Focus is dropped and the keyboard hidden before the field text is read and sent.
        clearEditorFocus()
        presenter.saveProfile(
            pictureUrl,
            binding.nameEditText.text.toString(),
            binding.bioEditText.text.toString(),
            binding.publicSwitch.isChecked()
        )
    }

    override fun showProfile(
        pictureUrl: String?,
        name: String?,
        bio: String?,
        isPublic: Boolean,
        withPicture: Boolean
    ) {
        this.pictureUrl = pictureUrl

        // When withPicture is true, the name field becomes read-only: it can't take focus, shows
        // no cursor, accepts no keys and loses its background.
        if (withPicture) {
            binding.nameEditText.isFocusable = false
            binding.nameEditText.isEnabled = false
            binding.nameEditText.isCursorVisible = false
            binding.nameEditText.keyListener = null
            binding.nameEditText.setBackgroundColor(Color.TRANSPARENT)
        }

        // Caps the name at 50 characters and the bio at 200.
        binding.nameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        binding.bioEditText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        loadProfilePicture(pictureUrl)
        binding.nameEditText.setText(name)
        binding.bioEditText.setText(bio)
        binding.publicSwitch.apply {
            isChecked = isPublic
            // Jumping straight to the current state skips the toggle animation, so the switch
            // appears already set instead of sliding into place.
            jumpDrawablesToCurrentState()
        }

        val profileListener: ProfilePictureMenuListener = ProfilePictureMenuListener(this)
        // The activity owns this view model and it is fetched under this key, so it outlives the
        // fragment's view and is shared with anything that asks the activity for the same class
        // and key.
        val bottomSheetMenuViewModel = ViewModelProvider(requireActivity())
            .b(
                BottomSheetMenuFragment.BottomSheetMenuViewModel::class.java,
                "EditProfileFragment"
            )
        // Tied to the view lifecycle, so selections stop arriving once the view is destroyed; each
        // item is passed to profileListener.
        bottomSheetMenuViewModel.itemSelected.observe(this.viewLifecycleOwner) { item ->
            profileListener.onEvent(item)
        }

        // Opens the picture menu (take or pick a photo) whose choice profileListener handles.
        binding.editPictureButton.setOnClickListener(ViewClickListener(this, 25))
        // Each user toggle also skips the animation.
        binding.publicSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.publicSwitch.jumpDrawablesToCurrentState()
        }
    }

    fun loadProfilePicture(profilePicture: String?) {
        // A null picture loads nothing and leaves the current image in place.
        if (profilePicture != null) {
            val pictureUrl =
                AssetPaths.toAssetPath(
                    profilePicture
                )
            // Every crop writes to the same file path, so the cached bitmap for that path is
            // dropped first; without this, a second crop would still show the previous picture.
            picasso.invalidate(pictureUrl)
            picasso.load(pictureUrl)
                .into(binding.profileImage, null)
        }
    }

    /**
     * Uri of a temporary profile picture file in the cache directory.
     */
    fun createTempImageUri(): Uri {
        val context = requireActivity()
        val externalCacheDir: File? = context.externalCacheDir
        // Falls back to the internal cache when the external one is unavailable. The file name is
        // fixed either way, so each call returns the same Uri and a new picture overwrites the
        // last.
        return Uri.fromFile(File(externalCacheDir ?: context.cacheDir, "temp_profilePicture.jpg"))
    }

    override fun showLoading() {
        host?.showLoading()
    }

    override fun hideLoading() {
        host?.hideLoading()
    }

    override fun showSaveError() {
        val builder: AlertDialogBuilder =
            AlertDialogBuilder(requireContext())
        builder.setPositiveButtonText(R.string.retry)
        builder.setPositiveButtonColor(R.color.dark_pink_five)
        builder.setNegativeButtonText(R.string.cancel)
        builder.setNegativeButtonColor(R.color.code_gray_2)
        // Retry runs saveProfile again, so it sends whatever the fields and pictureUrl hold at
        // that moment.
        builder.listener = object : AlertDialogBuilder.DialogButtonListener() {
            override fun onPositiveButtonClicked(dialog: DialogInterface) {
                val i = INITIAL_INDEX
                saveProfile()
            }
        }
        val titleBuilder = builder.TitleBuilder(builder)
        titleBuilder.setTitle(R.string.circles_generic_error_title)
        val contentBuilder = titleBuilder.toContentBuilder()
        contentBuilder.setText(R.string.circles_generic_error_text)
        contentBuilder.build().show()
    }

    override fun showSaveSuccess() {
        // activity is null when detached, and then nothing is closed.
        activity?.finish()
    }

    override fun onDestroyView() {
        // Removes the picture button's listener and detaches the presenter before the view goes,
        // undoing what onCreateView and showProfile set up.
        binding.editPictureButton.setOnClickListener(null)
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    /**
     * Called as the picture menu opens: the text fields give up focus and the keyboard is hidden.
     */
    fun onPhotoMenuRequested() {
        clearEditorFocus()
    }

    /**
     * Clears the focus of both text fields and hides the keyboard.
     */
    fun clearEditorFocus() {
        binding.nameEditText.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.nameEditText)
        binding.bioEditText.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.bioEditText)
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the result API requires. Only an OK result that carries an image Uri moves on to the crop
     * screen.
     */
    val pickImageLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            val imageUri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
                cropLauncher.launch(UCrop.of(imageUri, createTempImageUri()).withOptions(cropOptions).getIntent(requireContext()))
            }
        }

    val takePhotoLauncher =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Source and destination are the same temp Uri, so the crop overwrites the file it
                // reads.
                cropLauncher.launch(UCrop.of(createTempImageUri(), createTempImageUri()).withOptions(cropOptions).getIntent(requireContext()))
            }
        }

    /**
     * The crop writes the picture to the temp picture file; a finished crop makes that file the
     * profile picture that saveProfile sends (by its path, as the login picture is) and shows it.
     */
    val cropLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val picturePath = createTempImageUri().encodedPath
                pictureUrl = picturePath
                loadProfilePicture(picturePath)
            }
        }
    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cropOptions: UCrop.Options
}
