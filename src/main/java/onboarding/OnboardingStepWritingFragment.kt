/*
 * Shows one onboarding question where the user types a free-text answer, with texts, colors and
 * images taken from an OnboardingStepWriting read from the arguments bundle. onCreate resolves the
 * formatter, Picasso and the step. onViewCreated fills the views, hooks the listeners and opens
 * the keyboard after a short delay, and onDestroyView removes those hooks again. Each text change
 * re-runs updateContinueButton, and the button or an IME action calls completeStep, which hands
 * the answer and step id to the host's OnboardingListener. Scrolling restyles the toolbar.
 */
package onboarding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.binding2.FragmentOnboardingStepWritingBinding
import onboarding.OnboardingFragment.BackConfirmation as CallbackTrigger
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.ui.dispatch.ContinuationAdapter

import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.OnboardingStepWriting

import com.squareup.picasso.Picasso

import java.util.Locale

import app.ui.imagetransform.ShapeOptions
import app.ui.imagetransform.ShapedBitmapTransform
import text.TextFormatter
import app.ui.shared.ColorUtils
import utils.dpToPx
import views.setVisible

class OnboardingStepWritingFragment : BaseFragment(), OnboardingFragment,
    ViewTreeObserver.OnScrollChangedListener {

    private lateinit var keywordResolver: TextFormatter
    private lateinit var picasso: Picasso
    private var listener: OnboardingListener? = null
    private lateinit var binding: FragmentOnboardingStepWritingBinding
    /**
     * Set in onCreate; onViewCreated, onScrollChanged, completeStep and updateContinueButton all
     * read it, so it must be assigned before the view is built.
     */
    private lateinit var stepWriting: OnboardingStepWriting
    /**
     * Kept so onDestroyView can unregister from the same observer it registered on.
     */
    private var scrollObserver: ViewTreeObserver? = null

    /**
     * Only onTextChanged acts: each edit re-evaluates the button's label, enabled state and alpha.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            updateContinueButton()
        }

        override fun afterTextChanged(editable: Editable) {}
    }
    /**
     * Created lazily on the main looper; the delayed keyboard task goes through it so
     * onDestroyView can cancel it with removeCallbacksAndMessages(null).
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getScreenName2(): String {
        return "OnboardingStepWriting"
    }

    override fun isBackPressEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val daggerComponent =
            ActivityComponentFactory.from(activity) as ActivityComponent
        val component = daggerComponent.plus(ContinuationAdapter(this))
        val appComponent = component.appComponent
        keywordResolver = appComponent.billingStore.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        // requireNotNull throws when there are no arguments, and a missing or differently typed
        // entry fails the cast, so the fragment cannot start without a step.
        stepWriting = requireNotNull(arguments).getSerializable("ARG_ON_BOARDING_STEP_WRITING") as OnboardingStepWriting
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = requireActivity().window
        // The binding already exists here because onCreateView has run; the translucent black
        // tints the overlay shown over a background image.
        val gradient = ContextCompat.getColor(window.context, R.color.black_30pc)
        binding.backgroundLayerView.setBackgroundColor(gradient)
        // ADJUST_RESIZE makes the window resize rather than pan when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        binding = FragmentOnboardingStepWritingBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsListener(binding))
            // The observer is kept so the listener can be removed at onDestroyView; if it has since
            // been merged into the window's observer, the live one is used instead.
            scrollObserver = scrollView.viewTreeObserver
            scrollObserver?.addOnScrollChangedListener(this@OnboardingStepWritingFragment)

            // Actions
            ctaButton.setOnClickListener { completeStep() }
            editText.addTextChangedListener(textWatcher)

            // Content
            titleTextView.text = keywordResolver.format(stepWriting.title)
            subtitleTextView.text = keywordResolver.format(stepWriting.subtitle)
            // A blank placeholder gives an empty hint instead of being formatted; completeStep may
            // later save this hint as the answer.
            editText.hint = if (stepWriting.placeholder.isNullOrBlank()) "" else keywordResolver.format(
                stepWriting.placeholder)

            if (stepWriting.isSingleLine) {
                // The flag is OR-ed onto the input type already on the EditText rather than
                // replacing it.
                editText.inputType = editText.inputType or InputType.TYPE_CLASS_TEXT
                // Next or Done acts like tapping the button, but only while it is enabled;
                // returning false otherwise leaves the action to default handling.
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) &&
                        ctaButton.isEnabled) {
                        completeStep()
                        return@setOnEditorActionListener true
                    }
                    false
                }
            } else {
                editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }

            // Colors
            val noBackground = stepWriting.backgroundImage.isNullOrBlank()
            // Example: with no background image, root and toolbar both use one color with
            // water_blue_three as the default; with an image, black is the default for root and
            // the toolbar turns transparent so the image shows through.
            val noBackgroundDefaultColorRes =
                if (noBackground) R.color.water_blue_three else R.color.black
            val backgroundColor = ColorUtils.getColor(requireContext(),
                                                      stepWriting.backgroundColor,
                                                      noBackgroundDefaultColorRes)
            root.setBackgroundColor(backgroundColor)
            toolbar.setBackgroundColor(
                if (noBackground) backgroundColor else ContextCompat.getColor(requireContext(),
                                                                              R.color.transparent))
            titleTextView.setTextColor(ColorUtils.parseColor(Color.WHITE, stepWriting.titleColor))
            subtitleTextView.setTextColor(ColorUtils.parseColor(Color.WHITE, stepWriting.subtitleColor))
            ColorUtils.parseColor(Color.WHITE, stepWriting.textColor).let { color ->
                editText.setTextColor(color)
                // The hint reuses the text color at 30% alpha.
                editText.setHintTextColor(ColorUtils.withAlpha(0.3f, color))
            }
            ctaButton.backgroundTintList =
                ColorStateList.valueOf(ColorUtils.parseColor(Color.WHITE, stepWriting.ctaBackgroundColor))
            ctaButton.setTextColor(ColorUtils.getColor(requireContext(),
                                                            stepWriting.ctaTextColor,
                                                            R.color.water_blue_three))

            // Background and image
            val backgroundImage = stepWriting.backgroundImage.isNullOrBlank().not()
            backgroundLayerView.setVisible(backgroundImage)
            backgroundImageView.setVisible(backgroundImage)
            if (backgroundImage) {
                // Picasso loads asynchronously into the view with no completion callback.
                picasso.load(stepWriting.backgroundImage)
                    .into(backgroundImageView, null)
            }
            val image = stepWriting.image.isNullOrBlank().not()
            imageView.setVisible(image)
            if (image) {
                // Round all four corners by 8dp
                val shapeOptions = ShapeOptions()
                val cornerRadius =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, shapeOptions.metrics)
                shapeOptions.radii[0] = cornerRadius
                shapeOptions.radii[1] = cornerRadius
                shapeOptions.radii[2] = cornerRadius
                shapeOptions.radii[3] = cornerRadius
                val roundedBitmapTransform = ShapedBitmapTransform(shapeOptions)
                picasso.load(stepWriting.image)
                    .transform(roundedBitmapTransform)
                    .into(imageView, null)
            }

            // Finalisation
            updateContinueButton()
            // Show keyboard
            mainHandler.postDelayed({
                editText.requestFocus()
                val inputMethodManager =
                    requireContext().getSystemService(InputMethodManager::class.java)
                inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 32)
        }
    }

    override fun confirmBack(continuationTrigger: CallbackTrigger) {
    }

    override fun onDestroyView() {
        binding.apply {
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, null)
            ctaButton.setOnClickListener(null)
            editText.removeTextChangedListener(textWatcher)
            // If the stored observer is no longer alive, the scroll view's current observer is
            // tried instead, and removal only happens on an observer that is alive.
            scrollObserver?.let { observer ->
                val liveObserver = if (observer.isAlive) observer else scrollView.viewTreeObserver
                if (liveObserver.isAlive) {
                    liveObserver.removeOnScrollChangedListener(this@OnboardingStepWritingFragment)
                }
                scrollObserver = null
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
        // Cleanup runs before super so the binding's views are still available.
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnboardingListener, otherwise the cast throws when the
        // fragment is attached.
        listener = context as OnboardingListener
    }

    override fun onDetach() {
        // Once this is null, saveAnswer and onStepCompleted calls in completeStep do nothing.
        listener = null
        super.onDetach()
    }

    override fun onScrollChanged() {
        binding.apply {
            // Any offset above zero counts as scrolled.
            val isScrolled = scrollView.scrollY > 0
            // Only with a background image does the toolbar switch between transparent at the top
            // and 30% black when scrolled; without one it keeps the solid color from
            // onViewCreated.
            if (!stepWriting.backgroundImage.isNullOrBlank()) {
                val colorRes = if (isScrolled)
                    R.color.black_30pc else R.color.transparent
                val colorToolbarBackground = ContextCompat.getColor(requireContext(), colorRes)
                toolbar.setBackgroundColor(colorToolbarBackground)
            }

            // Example: scrolled gives 8dp converted to pixels, at the top gives 0, so the shadow
            // appears only once content slides under the toolbar.
            val elevation = if (isScrolled) 8f.dpToPx else 0f
            toolbar.elevation = elevation
        }
    }

    /**
     * Reached from the button click and from the Next or Done IME action.
     */
    fun completeStep() {
        // Falls back to a fixed id when the step has none.
        val stepId = stepWriting.stepId ?: "OnboardingStepWriting"
        val answer = binding.editText.text.toString().let { answer ->
            if (answer.isEmpty() && stepWriting.shouldSavePlaceholderValueByDefault()) {
                return@let binding.editText.hint.toString()
            }
            answer
        }
        // The answer is saved before completion is reported; with no listener, both calls are
        // skipped.
        listener?.saveAnswer(answer, stepId)
        listener?.onStepCompleted(this)
    }

    /**
     * Outcomes: skip enabled with text shows continue_now, skip enabled with blank text shows
     * skip, skip disabled always shows continue_now and is enabled only when the text is not
     * blank.
     */
    fun updateContinueButton() {
        val isNotEmpty = binding.editText.text.isNullOrBlank().not()
        val continueButtonText = if (stepWriting.isSkipEnabled && isNotEmpty) {
            getString(R.string.continue_now)
        } else if (stepWriting.isSkipEnabled) {
            getString(R.string.skip)
        } else {
            getString(R.string.continue_now)
        }.lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        binding.ctaButton.text = continueButtonText
        binding.ctaButton.isEnabled = stepWriting.isSkipEnabled || isNotEmpty
        // A disabled button is drawn at half opacity.
        binding.ctaButton.alpha = if (binding.ctaButton.isEnabled) 1f else 0.5f
    }

    companion object {
        const val ZERO = 0
    }
}
