/*
 * Runs a step-by-step onboarding questionnaire. It reads the list of questions from the fragment
 * arguments and shows one question view at a time inside questionContainer, restyling the whole
 * screen for each question: background, image, bottom bar, call-to-action button, terms line,
 * email checkbox and skip button. nextPosition is the shared cursor. goToNextQuestion advances it,
 * animates the old view out and removes it, has showQuestion build the next view, then staggers
 * that view's children in. Answers come back through onOnboardingViewDone, or through the positive
 * and negative callbacks for icon questions; each records the answer through the presenter before
 * advancing. Dependencies are assigned in onCreate, which must run before any question is shown,
 * and confirmBack either closes an icon question's congratulation card or steps the cursor back.
 */
package co.sylavik.app.ui.screen.onboarding

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import anim.AnimationInterpolators
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.postDelayedOnView
import co.sylavik.app.ui.views.BoldOnboardingViewAge
import co.sylavik.app.ui.views.BoldOnboardingViewBirthday
import co.sylavik.app.ui.views.BoldOnboardingViewEmail
import co.sylavik.app.ui.views.BoldOnboardingViewHour
import co.sylavik.app.ui.views.BoldOnboardingViewIcon
import co.sylavik.app.ui.views.BoldOnboardingViewName
import co.sylavik.app.ui.views.BoldOnboardingViewAnimatorListener
import co.sylavik.app.ui.views.BoldOnboardingViewAnimatorListenerX
import co.sylavik.app.ui.views.ButtonColorHelper
import co.sylavik.app.ui.views.CongratsClickListener
import co.sylavik.app.ui.views.FirstChildAnimatorListener
import co.sylavik.app.ui.views.LastChildAnimatorListener
import co.sylavik.app.ui.views.OnboardingPositiveNegativeListener
import co.sylavik.app.ui.views.OnboardingView
import co.sylavik.shared.config.Feature
import co.sylavik.shared.data.OnboardingQuestion
import co.sylavik.shared.data.OnboardingQuestionAge
import co.sylavik.shared.data.OnboardingQuestionBirthday
import co.sylavik.shared.data.OnboardingQuestionEmail
import co.sylavik.shared.data.OnboardingQuestionHour
import co.sylavik.shared.data.OnboardingQuestionIcon
import co.sylavik.shared.data.OnboardingQuestionName
import co.sylavik.shared.util.RuntimeAssert
import com.evernote.android.state.State
import com.squareup.picasso.Picasso
import app.binding2.OnboardingQuestionBindingBase
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import text.TextFormatter
import listeners.TermsClickListener
import app.ui.dispatch.ContinuationAdapter
import app.language.NetworkStatusWatcher
import onboarding.BlurVisibilityCallback
import onboarding.ButtonClickListener
import onboarding.CheckedChangeListener
import onboarding.DelayedRunnable
import onboarding.HideViewAnimationListener
import onboarding.OnboardingFragment
import onboarding.OnboardingListener
import onboarding.QuestionSecondViewShowListener
import onboarding.QuestionShowAnimationListener
import onboarding.TransitionCompleteListener
import app.onboarding2.OnboardingAnalytics
import app.animation.ReminderHelper
import app.storage.UserStorage
import styling.TextColorHelper
import app.text2.TypefaceSpan
import app.time.Clock
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import app.ui.shared.KeyboardUtils
import uiutils.LayoutUtils as ViewUtils

class BoldOnboardingFragmentQuestion : BaseFragment(),
    OnboardingFragment,
    OnboardingPositiveNegativeListener,
    OnboardingView.OnboardingViewListener {
    /**
     * Index into onboardingQuestions of the question being shown. The generated state saver stores
     * it under "NextPosition", so it survives recreation of the fragment. isBackPressEnabled
     * reports false only while it equals DEFAULT_POSITION.
     */
    @State
    var nextPosition = DEFAULT_POSITION

    /**
     * Inflated in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: OnboardingQuestionBindingBase

    /**
     * Set in onAttach only when the host context implements OnboardingListener; otherwise it stays
     * null and the answered and finished notifications are skipped.
     */
    private var listener: OnboardingListener? = null
    /**
     * The question view currently added to questionContainer. It is null before the first question
     * is built and whenever showQuestion meets a question type it has no view for.
     */
    internal var currentView: OnboardingView<*>? = null

    /*
    BEGIN Injection
     */
    internal lateinit var presenter: OnboardingAnalytics

    /**
     * This field and its lateinit neighbours from presenter to dateTimeFactory are each assigned
     * in onCreate from the activity and app components; reading any of them earlier throws.
     */
    internal lateinit var userStorage: UserStorage

    internal lateinit var picasso: Picasso

    internal lateinit var timeHelper: ReminderHelper

    internal lateinit var feature: Feature

    internal lateinit var keywordResolver: TextFormatter

    internal lateinit var networkStatusWatcher: NetworkStatusWatcher

    internal lateinit var dateTimeFactory: Clock

    /**
     * Resolved on first use from the fragment arguments. requireArguments throws when there are no
     * arguments, and a missing key makes the cast of null to a non-null List throw.
     */
    private val onboardingQuestions: List<OnboardingQuestion> by lazy {
        requireArguments().getSerializable("onboardingQuestions") as List<OnboardingQuestion>
    }

    private fun setSkipButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden skip button takes no layout space.
        binding.skipButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /* End Injection */
    override fun updateCtaButton(question: OnboardingQuestion, enabled: Boolean) {
        // Returns early when the fragment is not added, because requireContext below would throw
        // then.
        if (!isAdded) {
            return
        }
        binding.nextButton.isEnabled = enabled

        // The colour comes from the question's CTA colour string, with R.color.white passed as the
        // fallback resource.
        val ctaColor = question.getCtaColor()
        val ctaColorInt = ColorUtils.getColor(
            requireContext(),
            ctaColor,
            R.color.white
        )

        if (enabled) {
            ViewCompat.setBackgroundTintList(
                binding.nextButton,
                ColorStateList.valueOf(ctaColorInt)
            )
        } else {
            // The disabled state keeps the same hue at 0.2 alpha, so the button looks faded
            // instead of switching colour.
            ViewCompat.setBackgroundTintList(
                binding.nextButton,
                ColorStateList.valueOf(ColorUtils.withAlpha(0.2f, ctaColorInt))
            )
        }
    }

    override fun getScreenName2(): String {
        return "BoldOnboardingFragmentQuestion"
    }

    /**
     * Staggers the children of currentView into place. Each child starts after 100 + i * 100 ms,
     * so child 0 starts at 100 ms and child 2 at 300 ms, and each runs for 300 ms from alpha 0 to
     * 1. Vertical entry slides each child up from 10 dp below; horizontal entry slides it left
     * from 20 dp to the right. Does nothing while currentView is null.
     */
    internal fun animateChildrenIn(vertical: Boolean) {
        if (vertical) {
            val viewGroup = currentView
            if (viewGroup != null) {
                for (i in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(i)
                    // The start offset and zero alpha are set before animate(), so the first frame
                    // already shows the child hidden and shifted instead of flashing at its final
                    // place.
                    child.translationY = DisplayUtils.dpToPx(10).toFloat()
                    child.alpha = 0f
                    val animation = child.animate()
                    animation
                        .setStartDelay((100 + i * 100).toLong())
                        .setDuration(300)
                        .alpha(1f)
                        .translationY(0f)
                        .setInterpolator(AnimationInterpolators.DECELERATE)
                        .setListener(BoldOnboardingViewAnimatorListener(child, animation))
                        .start()
                }
            }
        } else {
            val viewGroup = currentView
            if (viewGroup != null) {
                for (i in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(i)
                    child.translationX = DisplayUtils.dpToPx(20).toFloat()
                    child.alpha = 0f
                    val animation = child.animate()
                    animation
                        .setStartDelay((100 + i * 100).toLong())
                        .setDuration(300)
                        .alpha(1f)
                        .translationX(0f)
                        .setInterpolator(AnimationInterpolators.DECELERATE)
                        .setListener(BoldOnboardingViewAnimatorListenerX(child, animation))
                        .start()
                }
            }
        }
    }

    /**
     * Advances the cursor first, then either finishes or swaps views. With three questions and
     * nextPosition at 2, the increment gives 3, which is not below the size of 3, so the finish
     * branch runs.
     */
    internal fun goToNextQuestion(hideKeyboard: Boolean) {
        if (hideKeyboard) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        nextPosition++

        if (nextPosition >= onboardingQuestions.size) {
            // Only when the list holds an email question is the completion view shown and the
            // container hidden; without one, the last question stays on screen while the listener
            // handles completion.
            val containsEmailQuestion = onboardingQuestions.any { it is OnboardingQuestionEmail }
            if (containsEmailQuestion) {
                binding.completionView.visibility = View.VISIBLE
                currentView?.animateOut()
                binding.questionContainer.visibility = View.GONE
            }

            // The listener is told about completion whether or not the completion view was shown.
            if (listener != null) {
                listener!!.onQuestionsFinished(this)
            }
        } else {
            currentView?.animateOut()

            // A view is already shown, so the new question is built only after a 110 ms delay,
            // which gives animateOut time to run before the old view is removed. With no current
            // view, the question is shown at once.
            val animateFromLeft = currentView != null
            // Vertical entry is chosen only when the advanced position equals DEFAULT_POSITION;
            // any other position slides in horizontally.
            val isSlidingVertical = nextPosition == DEFAULT_POSITION

            if (animateFromLeft) {
                postDelayedOnView(
                    binding.questionContainer,
                    110
                ) {
                    // The delayed block reads currentView and nextPosition when it runs, not when
                    // it was posted. The old view must be removed before showQuestion overwrites
                    // currentView; otherwise that view would stay in the container, since
                    // showQuestion only adds views.
                    binding.questionContainer.removeView(currentView)
                    showQuestion(nextPosition)
                    animateChildrenIn(isSlidingVertical)
                }
            } else {
                showQuestion(nextPosition)
                animateChildrenIn(isSlidingVertical)
            }
        }
    }

    override fun onOnboardingViewDone(view: OnboardingView<*>, hideKeyboard: Boolean) {
        if (!isAdded) {
            return
        }
        //##### we should persist the users onboarding answers
        if (view !is BoldOnboardingViewIcon) {
            if (view is BoldOnboardingViewName) {
                presenter.trackGoal(view.getDisplayName())
            }
            if (view is BoldOnboardingViewEmail) {
                presenter.saveEmail(view.getEmail())
            }
            if (view is BoldOnboardingViewAge) {
                presenter.saveAge(view.getAge())
            }
            if (view is BoldOnboardingViewBirthday) {
                if (!view.isBirthdaySet) {
                    presenter.trackDateOfBirth(view.getBirthday())
                }
            }
            if (view is BoldOnboardingViewHour) {
                val question = view.getQuestion()
                presenter.saveTargetRitual(
                    view.getHourOfDay(),
                    view.getMinute(),
                    question.getRitualType(),
                    question.getWeekendOffset()
                )
            }
            // Called for each non-icon view after any type-specific save above.
            presenter.trackQuestion(view.getQuestion())
        }

        // onAnswered runs before advancing, so on the last question the listener gets onAnswered
        // before onQuestionsFinished.
        listener?.onAnswered()
        goToNextQuestion(hideKeyboard)
    }

    override fun isBackPressEnabled(): Boolean {
        // Back is enabled on every position except DEFAULT_POSITION.
        return nextPosition != DEFAULT_POSITION
    }

    /**
     * Builds the view for one question, adds it to the container and restyles the whole screen for
     * it. Out-of-range positions return without any change. The previous view is not removed here;
     * goToNextQuestion does that before calling.
     */
    internal fun showQuestion(position: Int) {
        if (position < 0 || position >= onboardingQuestions.size) {
            return
        }
        val question = onboardingQuestions[position]
        currentView = when (question) {
            is OnboardingQuestionName -> BoldOnboardingViewName(
                requireContext(),
                this,
                question,
                userStorage.getDisplayNameOr(""),
                feature.evaluateFlag("auto_fill_username"),
                networkStatusWatcher
            )
            is OnboardingQuestionEmail -> BoldOnboardingViewEmail(
                requireContext(),
                this,
                question,
                userStorage.getUserMail()
            )
            is OnboardingQuestionHour -> BoldOnboardingViewHour(
                requireContext(),
                keywordResolver,
                this,
                question,
                timeHelper
            )
            is OnboardingQuestionIcon -> BoldOnboardingViewIcon(
                requireContext(),
                keywordResolver,
                this,
                this,
                question,
                picasso
            )
            is OnboardingQuestionAge -> {
                // A stored birth year of 0 means unset and gives an age of 0. Otherwise the age is
                // the clock's current year minus the stored year; it counts calendar years only,
                // whether or not the birthday has passed this year.
                val birthYear = userStorage.store.getInt("birthyear", 0)
                val age = if (birthYear != 0) {
                    dateTimeFactory.now().year().get() - birthYear
                } else {
                    0
                }
                BoldOnboardingViewAge(requireContext(), this, question, age)
            }
            is OnboardingQuestionBirthday -> BoldOnboardingViewBirthday(
                requireContext(),
                dateTimeFactory,
                this,
                question,
                userStorage.store.getString("birthday", "")
            )
            else -> null
        }
        // Appended to questionContainer; this method never removes earlier views itself.
        binding.questionContainer.addView(currentView)
        // The question's background colour, with water_blue_three as the fallback resource, is
        // painted on rootLayout as a plain ColorDrawable.
        val backgroundColorInt = ColorUtils.getColor(
            requireContext(),
            question.getBackgroundColor(),
            R.color.water_blue_three
        )
        ViewCompat.setBackground(
            binding.rootLayout,
            ColorDrawable(backgroundColorInt)
        )
        // The image and scrim are shown only when the question names a non-blank image, and the
        // scrim also needs hasDarkScrim. Picasso loads the image into backgroundImage and reports
        // back through BlurVisibilityCallback.
        if (!question.getBackgroundImage().isNullOrBlank()) {
            binding.backgroundImage.visibility = View.VISIBLE
            binding.darkScrim.visibility = if (question.hasDarkScrim()) View.VISIBLE else View.GONE
            val target = picasso
                .load(question.getBackgroundImage())
            target.l(1, 2)

            target.into(
                binding.backgroundImage,
                BlurVisibilityCallback(this, question)
            )
        } else {
            binding.backgroundImage.visibility = View.GONE
            binding.darkScrim.visibility = View.GONE
        }
        // Icon questions have their own answer buttons, so the shared next-button layout is set to
        // GONE at once and also faded to alpha 0. Every other question restores alpha 1 and
        // VISIBLE, which undoes whatever an earlier icon question left behind.
        val isIconQuestionShown = isIconQuestionShown(question)
        if (isIconQuestionShown) {
            binding.nextButtonLayout.visibility = View.GONE
            binding.nextButtonLayout.animate()
                .alpha(0f)
                .setListener(HideViewAnimationListener(this)).start()
        } else {
            // A blank positive-button text falls back to onboarding_button_continue.
            val buttonText = if (!question.getPositiveButtonText().isBlank()) {
                question.getPositiveButtonText()
            } else {
                getString(R.string.onboarding_button_continue)
            }
            binding.nextButton.text = buttonText
            binding.nextButtonLayout.alpha = 1f
            binding.nextButtonLayout.visibility = View.VISIBLE
        }
        // With blur, the blur view takes the bottom-bar colour as its overlay, falling back to
        // dark_grey_two, and the button layout's own background is set to null. Without blur, the
        // same colour tints the layout, falling back to onboarding_next_button_text.
        if(question.shouldApplyBottomBarBlur()){
            val barBarColor = question.getBottomBarColor()
            val barBarColorInt = ColorUtils.getColor(requireContext(),barBarColor,R.color.dark_grey_two)
            binding.blurView.setOverlayColor(barBarColorInt)
            binding.blurView.visibility = View.VISIBLE
            binding.nextButtonLayout.background = null
        }else{
            val barBarColor = question.getBottomBarColor()
            val barBarColorInt =
                ColorUtils.getColor(requireContext(), barBarColor, R.color.onboarding_next_button_text)
            ViewCompat.setBackgroundTintList(binding.nextButtonLayout,ColorStateList.valueOf(barBarColorInt))
        }
        val textColorStr = question.getCtaTextColor()
        val textColor = ColorUtils.getColor(requireContext(), textColorStr, R.color.onboarding_next_button_text)
        binding.nextButton.setTextColor(textColor)

        // Terms are shown when the question asks for them and either the question's own terms URL
        // or the terms_and_privacy_url resource is non-blank.
        val showTerms = question.isShowTerms && (
            !question.getTermsUrl()
                .isNullOrBlank() || getString(R.string.terms_and_privacy_url).isNotBlank()
            )
        if (showTerms) {
            val part1 = getString(R.string.terms_and_conditions_line1)
            val part2 = getString(R.string.terms_and_conditions_line2)
            // Span ranges follow from the joined text. If part1 has 10 characters, the typeface
            // span starts at index 10 and so covers the space and part2, while the colour and
            // underline spans start at 11 and cover part2 only.
            val fullText = part1 + " " + part2
            val termsTextSpan = SpannableString(fullText)

            val termsBackground = question.getTermsTextColor()
            val termsTextColor = ColorUtils.getColor(requireContext(), termsBackground, R.color.white)
            binding.termsAndConditions.setTextColor(termsTextColor)
            termsTextSpan.setSpan(
                TypefaceSpan(ze0.i0_2.m()),
                part1.length, termsTextSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val linkBackground = question.getTermsLinkColor()
            val linkColor =
                ColorUtils.getColor(requireContext(), linkBackground, R.color.onboarding_terms_link)
            termsTextSpan.setSpan(
                ForegroundColorSpan(linkColor),
                part1.length + 1, termsTextSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            termsTextSpan.setSpan(
                UnderlineSpan(),
                part1.length + 1,
                termsTextSpan.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.termsAndConditions.text = termsTextSpan
            binding.termsAndConditions.setOnClickListener(TermsClickListener(6,this,question))
            // Starts transparent and fades in to full opacity.
            binding.termsAndConditions.alpha = 0f
            binding.termsAndConditions.animate()
                .alpha(1f)
                .setListener(QuestionShowAnimationListener(this))
                .start()
        } else {
            binding.termsAndConditions.visibility = View.GONE
        }
        // The checkbox label uses the question's own text if present, otherwise the reverse-opt-in
        // string when isEmailReverseOptIn is set, otherwise the default email_checkmark_text.
        if (question is OnboardingQuestionEmail && question.shouldShowEmailCheckmark()) {
            if (!question.getEmailCheckmarkText().isNullOrBlank()) {
                binding.sendEmailsCheckbox.text = question.getEmailCheckmarkText()
            } else if (question.isEmailReverseOptIn()) {
                binding.sendEmailsCheckbox.text =
                    getString(R.string.email_checkmark_text_reverse_opt_in)
            } else {
                binding.sendEmailsCheckbox.text = getString(R.string.email_checkmark_text)
            }
            // In reverse opt-in mode, an unchecked box writes shouldSendEmails as false as soon as
            // the question is shown, before the user touches it.
            if (question.isEmailReverseOptIn() && !binding.sendEmailsCheckbox.isChecked) {
                userStorage.store.putBoolean("shouldSendEmails", false)
            }
            binding.sendEmailsCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, question))
            binding.sendEmailsCheckbox.alpha = 0f
            binding.sendEmailsCheckbox.animate()
                .alpha(1f).setListener(QuestionSecondViewShowListener(this)).start()
        } else {
            binding.sendEmailsCheckbox.visibility = View.GONE
            // Clears any change listener that an earlier email question attached to the shared
            // checkbox.
            binding.sendEmailsCheckbox.setOnCheckedChangeListener(null)
        }
        // Email questions show skip unless the email is required, age and birthday questions
        // follow isSkippable, and all other types hide the button.
        when (question) {
            is OnboardingQuestionEmail -> {
                setSkipButtonVisible(!question.isEmailRequired)
            }
            is OnboardingQuestionAge -> {
                setSkipButtonVisible(question.isSkippable)
            }
            is OnboardingQuestionBirthday -> {
                setSkipButtonVisible(question.isSkippable)
            }
            else -> {
                setSkipButtonVisible(false)
            }
        }
    }

    /**
     * Valid only while an icon question is shown; otherwise it crashes in debug builds and
     * returns. It tracks the POSITIVE answer, then advances at once, without hiding the keyboard,
     * when the congratulation is off or its text is blank. Otherwise it fills the icon view's
     * congratulation card and shows it, and does not advance here.
     */
    override fun onPositiveButtonClick() {
        if (!isIconQuestionShown(currentView?.getQuestion())) {
            RuntimeAssert.crashInDebug(
                "onPositiveButtonClick()::should only be called in case" +
                    " of icon question"
            )
            return
        }
        val onboardingQuestionIcon =
            currentView!!.getQuestion() as OnboardingQuestionIcon
        presenter.trackQuestionAnswer(onboardingQuestionIcon, OnboardingQuestion.ButtonRole.POSITIVE)
        presenter.trackQuestionFilled(onboardingQuestionIcon, OnboardingQuestion.ButtonRole.POSITIVE)
        if (!onboardingQuestionIcon.isShowCongrat || onboardingQuestionIcon.getCongratText()
            .isNullOrBlank()
        ) {
            listener?.onAnswered()
            goToNextQuestion(false)
            return
        }
        // Fill the congratulation card of the icon view from the question
        val iconView = currentView as BoldOnboardingViewIcon
        val iconBinding = iconView.binding
        // sunflower_yellow_two is the default card tint; it is replaced below when the question
        // supplies its own congratulation background colour.
        ViewCompat.setBackgroundTintList(
            iconBinding.congratsContainer,
            ColorStateList.valueOf(
                ContextCompat.getColor(iconView.context, R.color.sunflower_yellow_two)
            )
        )
        val congratsButton = iconBinding.positiveCongratsButton
        congratsButton.setOnClickListener(CongratsClickListener(iconView, 0))
        // A blank congratulation title falls back to the onboarding_great_choice string.
        val congratTitle = if (iconView.getQuestion().getCongratTitle().isNullOrBlank()) {
            iconView.context.getString(R.string.onboarding_great_choice)
        } else {
            iconView.getQuestion().getCongratTitle()
        }
        val titleView = iconBinding.positiveCongratsTitle
        titleView.text = congratTitle
        TextColorHelper.setTextColor(
            titleView,
            iconView.getQuestion().getCongratTitleColor(),
            R.color.green_brown
        )
        val congratsText = iconBinding.positiveCongratsText
        congratsText.setHtmlFromString(iconView.getQuestion().getCongratText())
        TextColorHelper.setTextColor(
            congratsText,
            iconView.getQuestion().getCongratTextColor(),
            R.color.green_brown
        )
        // The button text and button colour change only when the question supplies non-blank
        // values; otherwise the layout's own values stay.
        if (!iconView.getQuestion().getCongratButtonText().isNullOrBlank()) {
            congratsButton.text = iconView.getQuestion().getCongratButtonText()
        }
        if (!iconView.getQuestion().getCongratButtonBackgroundColor().isNullOrBlank()) {
            ButtonColorHelper.setBackgroundColor(
                ColorUtils.parseColor(0, iconView.getQuestion().getCongratButtonBackgroundColor()),
                congratsButton
            )
        }
        if (!iconView.getQuestion().getCongratBackgroundColor().isNullOrBlank()) {
            ViewCompat.setBackgroundTintList(
                iconBinding.congratsContainer,
                ColorStateList.valueOf(
                    ColorUtils.parseColor(0, iconView.getQuestion().getCongratBackgroundColor())
                )
            )
        }
        // The layout callback is registered on the container before the container is made visible.
        val shownIconView = currentView as BoldOnboardingViewIcon
        ViewUtils.postOnLayout(
            shownIconView.binding.congratsContainer,
            true,
            androidx.activity.j_2(shownIconView, 25)
        )
        shownIconView.binding.congratsContainer.visibility = View.VISIBLE
    }

    /**
     * Callers pass currentView's own question, so a true result guarantees both their cast of
     * currentView to BoldOnboardingViewIcon and the cast of its question to
     * OnboardingQuestionIcon.
     */
    private fun isIconQuestionShown(question: OnboardingQuestion?): Boolean {
        return question is OnboardingQuestionIcon && currentView is BoldOnboardingViewIcon
    }

    /**
     * Same guard as the positive path, but it tracks a NEGATIVE answer and always advances, with
     * no congratulation card.
     */
    override fun onNegativeButtonClick() {
        if (!isIconQuestionShown(currentView?.getQuestion())) {
            RuntimeAssert.crashInDebug(
                "onNegativeButtonClick()::should only be called in" +
                    " case of icon question"
            )
            return
        }
        val onboardingQuestionIcon =
            currentView!!.getQuestion() as OnboardingQuestionIcon
        presenter.trackQuestionAnswer(onboardingQuestionIcon, OnboardingQuestion.ButtonRole.NEGATIVE)
        presenter.trackQuestionFilled(onboardingQuestionIcon, OnboardingQuestion.ButtonRole.NEGATIVE)
        listener?.onAnswered()
        goToNextQuestion(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnboardingListener leaves listener null.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens, which the text-entry
        // questions need to stay visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The activity component is extended with a ContinuationAdapter for this fragment, and
        // every injected field is pulled from it. This has to happen before showQuestion, which
        // reads those fields.
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        presenter = component.activityComponent.onboardingPresenterProvider.get()
        val appComponent = component.appComponent
        userStorage = appComponent.userStorageProvider.get() as UserStorage
        picasso = appComponent.picassoProvider.get() as Picasso
        timeHelper = appComponent.reminderHelper()
        feature = appComponent.featureProvider.get()
        keywordResolver = appComponent.keywordResolverProvider.get()
        networkStatusWatcher = appComponent.networkStatusWatcherProvider.get()
        dateTimeFactory = appComponent.clockProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bold_onboarding_question,
            container,
            false,
            null
        )

        KeyboardUtils(binding.rootLayout, requireActivity())
        binding.nextButton.setOnClickListener(
            ButtonClickListener(
                this,
                1
            )
        )
        binding.skipButton.setOnClickListener(
            ButtonClickListener(
                this,
                0
            )
        )

        ViewUtils.doOnLayout(binding.rootLayout, DelayedRunnable(this, 0))

        return binding.root
    }

    /**
     * Handles a back press in two ways. If an icon question's congratulation card is visible, it
     * fades that card's background, hides the card, reports false and stays on the question.
     * Otherwise, past position 0, it steps the cursor back and animates the current children out
     * in the reverse of animateChildrenIn: each starts after i * 100 ms, runs 300 ms, fades to 0
     * and slides 20 dp right. With three children the delays are 0, 100 and 200 ms.
     */
    override fun confirmBack(delegate: CallbackDispatcher) {
        val previousPosition: Int
        if (isIconQuestionShown(currentView?.getQuestion())) {
            val iconView =
                currentView as BoldOnboardingViewIcon
            if (iconView.binding.congratsContainer.visibility == View.VISIBLE) {
                val iconBinding = iconView.binding
                iconBinding.congratsBackground.animateAlpha(0f, 100L, AnimationInterpolators.ACCELERATE)
                iconBinding.congratsContainer.visibility = View.GONE
                delegate.onResult(false)
                return
            }
        }
        // At position 0 the back press does nothing here, and onResult is not called.
        if (nextPosition > 0) {
            nextPosition--
            previousPosition = nextPosition
            if (previousPosition >= 0) {
                // Cancels any animation still running on the question view itself before its
                // children are animated out.
                currentView?.animate()?.cancel()
                currentView?.let {
                    // Once the current children are gone, step back and fade the container
                    val onChildrenHidden = {
                        nextPosition--
                        val transition = AutoTransition()
                        transition.addListener(TransitionCompleteListener(this))
                        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
                    }
                    val childCount = it.childCount
                    for (i in 0 until childCount) {
                        val child = it.getChildAt(i)
                        val listener: AnimatorListenerAdapter?
                        when (i) {
                            childCount - 1 ->
                                listener = LastChildAnimatorListener(onChildrenHidden)
                            0 -> listener = FirstChildAnimatorListener(onChildrenHidden)
                            else -> listener = null
                        }
                        child.animate()
                            .setStartDelay((0 + i * 100).toLong())
                            .setDuration(300)
                            .alpha(0f)
                            .translationX(DisplayUtils.dpToPx(20).toFloat())
                            .setInterpolator(AnimationInterpolators.ACCELERATE)
                            .setListener(listener)
                            .start()
                    }
                }
            }
            // Reached whenever nextPosition was above 0, after the exit animation has started but
            // before it ends.
            delegate.onResult(false)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
