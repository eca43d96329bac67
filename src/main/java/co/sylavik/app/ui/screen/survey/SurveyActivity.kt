/*
 * Runs a survey as a series of step screens driven by a presenter. onCreate attaches this activity
 * as the presenter's view and asks it to load the survey named by an intent extra. The presenter
 * then calls the show*Step methods, and each one builds a fragment with its arguments and swaps it
 * into the container. Fragments report answers through onAnswerSubmitted or onChoiceSelected,
 * which go to presenter.saveAnswer, and report completion through onFragmentFinished, which calls
 * presenter.advance. The presenter must be injected through the activity component before onCreate
 * uses it, because reading an unset lateinit field throws.
 */
package co.sylavik.app.ui.screen.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment
import co.sylavik.app.ui.screen.interstitial.InterstitialSource
import co.sylavik.app.ui.screen.webview.PayWebFragment
import co.sylavik.shared.Ln
import co.sylavik.shared.data.OnboardingStepAllJourneys
import co.sylavik.shared.data.OnboardingStepBravoFen
import co.sylavik.shared.data.OnboardingStepInterstitial
import co.sylavik.shared.data.OnboardingStepVideo
import co.sylavik.shared.data.OnboardingStepWebView
import co.sylavik.shared.data.OnboardingStepWriting
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex
import app.congrat.scenes.DeeplinkLauncher
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import navigation.NavigationHelper as OnboardingNavigationHelper
import onboarding.DefaultOnboardingListener
import onboarding.OnboardingStepGoalBoldChoiceFragment
import onboarding.OnboardingStepWritingFragment
import onboarding.OnboardingVideoFragment
import onboarding.webview.RegularWebViewFragment
import onboarding.webview.OnboardingGarvoLixFragment as GarvoLixFragment
import app.onboarding.solvivex.OnboardingSolviVexFragment
import survey.BaseSurveyPresenter
import survey.SurveyView

class SurveyActivity : BaseActivity(), ActivityComponentProvider,
    SurveyView, DefaultOnboardingListener {


    /**
     * Evaluated on first use, once the intent is available; gives null when the extra is absent,
     * and that null is passed unchanged to loadSurvey.
     */
    private val surveyIdLazy = lazy {
        intent.getStringExtra("EXTRA_SURVEY_ID")
    }

    /**
     * Building the component also injects this activity's fields, so the first read of value fills
     * presenter and deepLinkLauncher; later reads return the same component.
     */
    private val activityComponentLazy = lazy {
        val component =
            ActivityComponentFactory.create(this)
        component.injectSurveyActivity(this)
        component
    }

    lateinit var presenter: BaseSurveyPresenter
    lateinit var deepLinkLauncher: DeeplinkLauncher<*>
    var navigationHelper: OnboardingNavigationHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_screen)
        // The view is attached before loading so that step callbacks triggered by loadSurvey have
        // a view to reach.
        presenter.attachView(this)
        presenter.loadSurvey(surveyIdLazy.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps the presenter from holding or calling a destroyed activity.
        presenter.detachView(this)
    }

    /**
     * The empty body swallows back presses, so the user cannot leave a step with the back button.
     */
    override fun onBackPressed() {}

    override fun getScreenName(): String {
        return "SurveyActivity"
    }

    override fun setupActivityComponent() {
        // Make sure the activity component is created.
        activityComponentLazy.value
    }

    /**
     * The step and survey id travel as fragment arguments under the keys the fragment reads back,
     * so they survive fragment recreation.
     */
    override fun showSolviVexStep(step: OnboardingStepSolviVex, surveyId: String) {
        val args = Bundle()
        args.putSerializable("solviVexKey", step)
        args.putString("surveyId", surveyId)
        val fragment = OnboardingSolviVexFragment()
        fragment.arguments = args
        showFragment(fragment)
    }

    override fun showInterstitialStep(step: OnboardingStepInterstitial) {
        showFragment(InterstitialLifeSumFragment.newInstance(InterstitialSource.OnboardingStepSource(step)))
    }

    override fun showBravoFenStep(step: OnboardingStepBravoFen) {
        val args = Bundle()
        args.putSerializable("onboardingStepGoalBoldChoiceArgumentKey", step)
        val fragment = OnboardingStepGoalBoldChoiceFragment()
        fragment.arguments = args
        showFragment(fragment)
    }

    /**
     * A chosen option's value takes the same save path as any other answer, keyed by the step's
     * key.
     */
    override fun onChoiceSelected(choice: OnboardingStepBravoFen.Choice, key: String) {
        onAnswerSubmitted(choice.value, key)
    }

    /**
     * The step may be null; then webEngine is null, the else branch runs, and
     * RegularWebViewFragment receives the null step.
     */
    override fun showWebViewStep(step: OnboardingStepWebView?) {
        when (step?.webEngine) {
            OnboardingStepWebView.WebEngine.DEFAULT -> showFragment(GarvoLixFragment.createForStep(step))
            OnboardingStepWebView.WebEngine.PAY -> showFragment(PayWebFragment.Factory.newPayWebInstance(step))
            OnboardingStepWebView.WebEngine.ONBOARDING -> showFragment(PayWebFragment.Factory.newWebInstance(step))
            else -> showFragment(RegularWebViewFragment.newInstance(step))
        }
    }

    override fun showWritingStep(stepWriting: OnboardingStepWriting) {
        val onboardingStepWritingFragment = OnboardingStepWritingFragment()

        val args = Bundle()
        args.putSerializable("ARG_ON_BOARDING_STEP_WRITING", stepWriting)
        onboardingStepWritingFragment.arguments = args

        showFragment(onboardingStepWritingFragment)
    }

    /**
     * This step has no Android screen, so it is logged at wtf level and skipped by advancing
     * straight away.
     */
    override fun showAllJourneysStep(allJourneys: OnboardingStepAllJourneys) {
        Ln.wtf("SurveyActivity", "alljourneys is not implemented for Android.")
        presenter.advance()
    }

    override fun showVideoStep(step: OnboardingStepVideo) {
        val args = Bundle()
        args.putSerializable("onboardingStepVideoArgumentKey", step)
        val fragment = OnboardingVideoFragment()
        fragment.arguments = args
        showFragment(fragment)
    }

    /**
     * Same handling as the all-journeys step: log and advance, so the survey continues past this
     * step.
     */
    override fun showMultiChoiceStep(step: OnboardingStepMultiChoiceGoal) {
        Ln.wtf("SurveyActivity", "goalMultiChoice is not implemented for Android.")
        presenter.advance()
    }

    override fun onAnswerSubmitted(answer: String?, key: String) {
        presenter.saveAnswer(answer, key)
    }

    /**
     * Ends the survey; the link is launched only when it is non-null and non-empty, but finish
     * runs in every case.
     */
    override fun showMessage(link: String?) {
        if (!link.isNullOrEmpty()) {
            deepLinkLauncher.launchDeeplink(link)
        }
        finish()
    }

    override fun provideComponent(): Any = activityComponentLazy.value

    /**
     * replace removes the previous step fragment, so the container holds one step at a time.
     */
    private fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /**
     * Any fragment that finishes moves the survey forward; which fragment it was is not checked.
     */
    override fun onFragmentFinished(fragment: Fragment?) {
        presenter.advance()
    }

    /**
     * The route placeholder uses the same name as the extra that surveyIdLazy reads.
     */
    object DeeplinkIntents {
        @JvmStatic
        @AppDeepLink("survey/{EXTRA_SURVEY_ID}")
        fun createPostDeepLink(context: Context): Intent {
            return Intent(context, SurveyActivity::class.java)
        }
    }
}
