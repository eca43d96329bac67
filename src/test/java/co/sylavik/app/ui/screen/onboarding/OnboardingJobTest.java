package co.sylavik.app.ui.screen.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowChoreographer;

import app.injection.AppComponentImpl;
import app.onboarding.multichoice.GoalStepFragment;
import app.onboarding.multichoice.MultiChoiceListener;
import app.onboarding2.OnboardingPresenter;
import app.storage.UserStorage;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.views.BoldOnboardingViewAge;
import co.sylavik.app.ui.views.BoldOnboardingViewBirthday;
import co.sylavik.app.ui.views.BoldOnboardingViewEmail;
import co.sylavik.app.ui.views.BoldOnboardingViewIcon;
import co.sylavik.app.ui.views.BoldOnboardingViewName;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.RitualType;
import onboarding.OnboardingLoadingFragment;

/** Onboarding: the screen the launcher sends a new user to runs the onboarding's steps to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** An onboarding as the remote config holds it: download, questions, contract, end. */
    static final String ONBOARDING = "{\"id\":\"remote\",\"managerConfig\":{\"type\":\"energy\"},\"steps\":["
            + "{\"type\":\"download\",\"stepId\":\"download\",\"minimumWaitTime\":1,\"maximumWaitTime\":3},"
            + "{\"type\":\"questions\",\"stepId\":\"questions\",\"questions\":[{\"type\":\"hour\","
            + "\"positiveButtonText\":\"Continue\",\"alarmQuestionText\":\"When do you start your morning?\"}]},"
            + "{\"type\":\"contract\",\"stepId\":\"contract\",\"title\":\"My commitment\",\"subtitle\":\"I will build my ritual\","
            + "\"hint\":\"Hold to sign\"},"
            + "{\"type\":\"end\",\"stepId\":\"end\",\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\","
            + "\"buttonText\":\"Go\"}]}";

    /** An onboarding naming its journey, a skill track the content sync has stored: a video, then the end. */
    static final String JOURNEY_ONBOARDING = "{\"id\":\"journey\",\"journeyId\":\"energy-track\","
            + "\"managerConfig\":{\"type\":\"energy\"},\"steps\":[{\"type\":\"video\",\"stepId\":\"video\","
            + "\"url\":\"intro.mp4\",\"ctaText\":\"Next\",\"showCloseButtonOnTap\":true},{\"type\":\"end\",\"stepId\":\"end\","
            + "\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\",\"buttonText\":\"Go\"}]}";

    /** The journey's track, its first skill and that skill's goal level, as the content sync stores them. */
    static void storeEnergyTrack(AppComponentImpl component) {
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.titleColumn, "Energy");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.positionColumn, 1);
        skill.set(Skill.titleColumn, "Drink water");
        component.databaseProvider.get().J(skill, 0);
        SkillLevel goal = new SkillLevel();
        goal.set(SkillLevel.uidProperty, "drink-water-goal");
        goal.set(SkillLevel.typeProperty, "GOAL");
        goal.set(SkillLevel.skillIdProperty, "drink-water");
        component.databaseProvider.get().J(goal, 0);
    }

    /** A backend onboarding whose journey's goal step comes before its end. */
    static final String GOAL_ONBOARDING = "{\"id\":\"goal\",\"journeyId\":\"energy-track\",\"managerConfig\":{\"type\":\"energy\"},"
            + "\"steps\":[{\"type\":\"goal\",\"stepId\":\"goal\",\"why\":\"For more energy\"},{\"type\":\"end\",\"stepId\":\"end\","
            + "\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\",\"buttonText\":\"Go\"}]}";

    @Test
    public void theGoalStepShowsTheJourneysFirstGoalAndItsAcceptGoesOn() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        storeEnergyTrack(component);
        // The goal level's goal, unlocked.
        co.sylavik.shared.data.SkillGoal skillGoal = new co.sylavik.shared.data.SkillGoal();
        skillGoal.set(co.sylavik.shared.data.SkillGoal.idColumn, "water-goal");
        skillGoal.set(co.sylavik.shared.data.SkillGoal.ritualTypeColumn, "MORNING");
        skillGoal.set(co.sylavik.shared.data.SkillGoal.habitIdsColumn, "drink-water");
        skillGoal.set(co.sylavik.shared.data.SkillGoal.titleColumn, "Drink water for 3 days");
        skillGoal.set(co.sylavik.shared.data.SkillGoal.valueColumn, 3);
        skillGoal.set(co.sylavik.shared.data.SkillGoal.typeColumn, "NORMAL");
        component.databaseProvider.get().J(skillGoal, 0);
        SkillLevel level = component.goalRepositoryProvider.get().find("drink-water-goal");
        level.set(SkillLevel.goalIdProperty, "water-goal");
        level.setState(co.sylavik.shared.data.enums.GoalState.UNLOCKED);
        component.databaseProvider.get().J(level, 0);
        component.storageProvider.get().putString("onboarding_energy", GOAL_ONBOARDING);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        co.sylavik.app.ui.screen.skilllevel.GoalFragment goal = waitFor(activity, co.sylavik.app.ui.screen.skilllevel.GoalFragment.class);
        assertEquals("drink-water-goal", goal.getArguments().getString("skillLevelId"));
        // Its accept, once the goal is shown, counts down and the onboarding goes on.
        for (int i = 0; i < 40 && goal.goalInfo == null; i++) {
            idle(1);
        }
        View title = goal.getView().findViewById(co.sylavik.app.R.id.goal_title);
        assertEquals("Drink water for 3 days", String.valueOf(((android.widget.TextView) title).getText()));
        // The accept is drawn in the window, below the goal's title; a touch on it accepts.
        View accept = goal.getView().findViewById(co.sylavik.app.R.id.goal_top_cta);
        int[] titleAt = new int[2];
        int[] acceptAt = new int[2];
        title.getLocationInWindow(titleAt);
        accept.getLocationInWindow(acceptAt);
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(title);
        assertTrue(acceptAt[1] >= titleAt[1] + title.getHeight());
        co.sylavik.app.ui.screen.DrawnViews.touch(accept);
        assertNotNull(waitFor(activity, onboarding.OnboardingEndFragment.class));
    }

    /** An onboarding with a pay page (a web step on the pay engine, its close shown) before its end. */
    static final String PAY_ONBOARDING = "{\"id\":\"pay\",\"managerConfig\":{\"type\":\"energy\"},\"steps\":["
            + "{\"type\":\"webview\",\"stepId\":\"pay\",\"engine\":\"pay\",\"url\":\"https://example.com/pay\","
            + "\"plan\":\"product_annual_normal_id\"},{\"type\":\"end\",\"stepId\":\"end\",\"title\":\"All set\","
            + "\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\",\"buttonText\":\"Go\"}]}";

    @Test
    public void closingThePayPageWithoutAPurchaseGoesOnToTheNextStepAndTheOnboardingIsReported() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
            backend.setWebPlan(com.google.gson.JsonParser.parseString("{\"code\":\"product_annual_normal_id\","
                    + "\"pricing\":{\"currency\":\"USD\",\"unitAmount\":39.99,\"setupFee\":0}}").getAsJsonObject());
            AppComponentImpl component = SylaVikApplication.getComponent(app);
            component.storageProvider.get().putString("onboarding_energy", PAY_ONBOARDING);
            // Online, the unpaid user's onboarding asks the backend for the web plans as it applies.
            OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                    OnBoardingActivity.createIntent(app, null)).setup().get();
            co.sylavik.app.ui.screen.webview.PayWebFragment pay = waitFor(activity, co.sylavik.app.ui.screen.webview.PayWebFragment.class);
            for (int i = 0; i < 40 && !component.billingClient.get().hasPlan("product_annual_normal_id"); i++) {
                idle(1);
            }
            assertTrue(component.billingClient.get().hasPlan("product_annual_normal_id"));
            pay.getView().findViewById(co.sylavik.app.R.id.close).performClick();
            assertNotNull(waitFor(activity, onboarding.OnboardingEndFragment.class));
            assertTrue(!((UserStorage) component.userStorageProvider.get()).isPremium());
            // The applied onboarding's report reaches the backend: the remote config it was resolved with, under its hash.
            String hash = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                    .digest(PAY_ONBOARDING.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            for (int i = 0; i < 40 && backend.resolvedConfig(hash) == null; i++) {
                idle(1);
            }
            assertEquals(PAY_ONBOARDING, backend.resolvedConfig(hash));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theVideoAndEndStepsStartTheFirstTrackThenTheTabsShow() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        storeEnergyTrack(component);
        component.storageProvider.get().putString("onboarding_energy", JOURNEY_ONBOARDING);
        // The video is in the store's cache (as the onboarding's prefetch leaves it), so its step plays it.
        java.io.File video = ((app.store.CacheStore) component.storeProvider.get()).fileFor("intro.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[1]);

        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        for (int i = 0; i < 48 && !(activity.getSupportFragmentManager().B("FRAGMENT") instanceof onboarding.OnboardingVideoFragment); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof onboarding.OnboardingVideoFragment);
        // A tap on the video shows its close button, which hides again 5 s later.
        onboarding.OnboardingVideoFragment videoStep = (onboarding.OnboardingVideoFragment) activity.getSupportFragmentManager().B("FRAGMENT");
        videoStep.binding.getRoot().performClick();
        assertEquals(android.view.View.VISIBLE, videoStep.binding.closeButton.getVisibility());
        for (int i = 0; i < 40 && videoStep.binding.closeButton.getVisibility() == android.view.View.VISIBLE; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(android.view.View.INVISIBLE, videoStep.binding.closeButton.getVisibility());
        activity.proceedToNextStep();
        for (int i = 0; i < 40 && !(activity.getSupportFragmentManager().B("FRAGMENT") instanceof onboarding.OnboardingEndFragment); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The end step's continue finishes the onboarding: the journey's rituals, its track started, the
        // onboarding marked completed and the home screen opened.
        activity.proceedToNextStep();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(component.repositoryComponentProvider.get().getRitualRepository().findForType(RitualType.MORNING));
        assertEquals("energy-track", component.currentDravoVioProvider.get().getValue());
        assertTrue(component.onboardingCompletedProvider.get().getValue());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(co.sylavik.app.R.id.bottomNavigation));
    }

    @Test
    public void theLoadingStepLoadsTheRemoteOnboarding() throws Exception {
        // The fetched remote config values are kept in the default storage.
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).storageProvider.get()
                .putString("onboarding_energy", ONBOARDING);
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof OnboardingLoadingFragment);

        // The screen applies the onboarding 8.5 s after the loading step attached (real time:
        // the tasks' scheduler), the remote config's definition winning over the app's own.
        for (int i = 0; i < 48; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        OnboardingPresenter presenter = (OnboardingPresenter) activity.presenter;
        assertEquals("remote", presenter.onboarding.getId());
        assertEquals(4, presenter.steps.size());
    }

    @Test
    public void theOnboardingRefreshesTheRemoteConfigFromTheBackend() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
            backend.setRemoteConfig("survey_mood", "{\"id\":\"mood\",\"steps\":[]}");
            remoteconfig.RemoteConfig remoteConfig = SylaVikApplication.getComponent(app).remoteConfigProvider.get();
            Robolectric.buildActivity(OnBoardingActivity.class, OnBoardingActivity.createIntent(app, null)).setup();
            // The onboarding's secondary remote config refresh brings the backend's values.
            for (int i = 0; i < 40 && remoteConfig.getString("survey_mood") == null; i++) {
                Thread.sleep(250);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertEquals("{\"id\":\"mood\",\"steps\":[]}", remoteConfig.getString("survey_mood"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theLoadingStepsLogoAnimationEndsSoStepsMayShow() {
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The logo's animation has played to its end: steps are no longer deferred.
        assertTrue(activity.initialAnimationEnded);
        assertTrue(activity.deferUntilAnimationEnds(() -> { }));
    }

    @Test
    public void afterTheDownloadTheFirstQuestionShows() throws Exception {
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // The app's own onboarding: its download step (the loading screen) runs the journey's
        // download and waits out its bar (real time), then the hour question is shown.
        for (int i = 0; i < 64 && !(activity.getSupportFragmentManager().B("FRAGMENT")
                instanceof BoldOnboardingFragmentQuestion); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof BoldOnboardingFragmentQuestion);
        assertEquals(1, ((OnboardingPresenter) activity.presenter).getCurrentStepIndex());

        // Each step's continue moves on (OnboardingNavigator): contract, notification alert, end.
        Class<?>[] next = {onboarding.OnboardingStepSignContractFragment.class, onboarding.NotificationAlertFragment.class,
                onboarding.OnboardingEndFragment.class};
        for (Class<?> step : next) {
            activity.proceedToNextStep();
            for (int i = 0; i < 40 && !step.isInstance(activity.getSupportFragmentManager().B("FRAGMENT")); i++) {
                Thread.sleep(250);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertTrue(step.isInstance(activity.getSupportFragmentManager().B("FRAGMENT")));
        }

        // The end step's continue finishes the onboarding in the background: the journey's rituals
        // are created, the onboarding is marked completed, then the home screen starts. Its start
        // is waited for (the chain shares the background pool with the rest of the app, so on a
        // loaded machine it may take a while); the rituals exist by then.
        activity.proceedToNextStep();
        Intent home = null;
        for (long end = System.currentTimeMillis() + 60_000; home == null && System.currentTimeMillis() < end; ) {
            idle(1);
            home = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(home);
        app.repository.AppComponent stores = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                .repositoryComponentProvider.get();
        // The morning ritual (the hour question's slot) and the hidden one.
        assertNotNull(stores.getRitualRepository().findForType(RitualType.MORNING));
        assertNotNull(stores.getRitualRepository().findForType(RitualType.HIDDEN));
        // The app's own definition names no journey: no track starts, and the onboarding still
        // finishes into the home screen.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).currentDravoVioProvider.get().getValue());
    }

    /** An onboarding with the other step kinds: questions of each kind, the goal choice, the writing step, the end. */
    static final String KINDS_ONBOARDING = "{\"id\":\"kinds\",\"managerConfig\":{\"type\":\"energy\"},\"steps\":["
            + "{\"type\":\"questions\",\"stepId\":\"questions\",\"questions\":[{\"type\":\"name\"},{\"type\":\"email\"},"
            + "{\"type\":\"age\"},{\"type\":\"birthday\"},{\"type\":\"icon\",\"key\":\"tired\",\"questionText\":\"Tired?\","
            + "\"positiveValue\":\"yes\",\"negativeValue\":\"no\"}]},"
            + "{\"type\":\"goalMultiChoice\",\"stepId\":\"goal\",\"title\":\"Your goal\",\"key\":\"goal\","
            + "\"choices\":[{\"name\":\"Sleep\",\"value\":\"sleep\"},{\"name\":\"Focus\",\"value\":\"focus\"}]},"
            + "{\"type\":\"writing\",\"stepId\":\"why\",\"title\":\"Why\",\"subtitle\":\"Tell us\",\"cta\":\"Next\"},"
            + "{\"type\":\"end\",\"stepId\":\"end\",\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\","
            + "\"buttonText\":\"Go\"}]}";

    @Test
    public void theOtherStepKindsKeepTheirAnswersAndTheEndSetsTheFirstRunDate() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.storageProvider.get().putString("onboarding_energy", KINDS_ONBOARDING);
        UserStorage user = component.userStorageProvider.get();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // The questions, one view each, answered and continued with the questions' next button.
        BoldOnboardingFragmentQuestion questions = waitFor(activity, BoldOnboardingFragmentQuestion.class);
        FrameLayout box = questions.binding.questionContainer;
        lastQuestion(box, BoldOnboardingViewName.class).getNameInput().setText("ann");
        questions.binding.nextButton.performClick();
        idle(2);
        lastQuestion(box, BoldOnboardingViewEmail.class).binding.emailInput.setText("ann@example.com");
        questions.binding.nextButton.performClick();
        idle(2);
        lastQuestion(box, BoldOnboardingViewAge.class).getAgePicker().setValue(30);
        questions.binding.nextButton.performClick();
        idle(2);
        BoldOnboardingViewBirthday birthday = lastQuestion(box, BoldOnboardingViewBirthday.class);
        birthday.getDayInput().setText("12");
        birthday.getYearInput().setText("1994");
        birthday.selectedIndex = 4;
        birthday.onItemSelected();
        questions.binding.nextButton.performClick();
        idle(2);
        lastQuestion(box, BoldOnboardingViewIcon.class).getPositiveButton().performClick();
        GoalStepFragment goal = waitFor(activity, GoalStepFragment.class);
        assertEquals("Ann", user.getDisplayName());
        assertEquals("ann@example.com", user.getUserMail());
        assertEquals(component.clockProvider.get().now().getYear() - 30, user.store.getInt("birthyear", 0));
        assertEquals(1994, DateTime.parse(user.store.getString("birthday", "")).getYear());
        assertEquals("yes", user.store.getString("onboarding_question_tired", ""));

        // The goal choice: a choice tapped, then its continue (the screen's choice listener).
        MultiChoiceListener choices = new MultiChoiceListener(goal);
        for (int i = 0; i < 40 && goal.host.container.state.getChoices().size() < 2; i++) {
            idle(1);
        }
        choices.addOption(goal.host.container.state.getChoices().get(1));
        idle(2);
        choices.clear();
        View writing = waitFor(activity, onboarding.OnboardingStepWritingFragment.class).getView();
        assertEquals("focus", user.store.getString("onboarding_question_goal", ""));

        // The writing step keeps the text under its step id.
        ((EditText) writing.findViewById(co.sylavik.app.R.id.editText)).setText("More energy");
        writing.findViewById(co.sylavik.app.R.id.ctaButton).performClick();
        waitFor(activity, onboarding.OnboardingEndFragment.class);
        assertEquals("More energy", user.store.getString("onboarding_question_why", ""));

        // A fresh install has no first-run date; the end step's continue sets it.
        assertNull(user.getFirstRunDate());
        activity.proceedToNextStep();
        for (int i = 0; i < 40 && user.getFirstRunDate() == null; i++) {
            idle(1);
        }
        assertNotNull(user.getFirstRunDate());
    }

    @Test
    public void holdingTheContractsFingerprintSignsItAndTheNextStepShows() throws Exception {
        // The remote onboarding from its contract on: the contract, then the end.
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).storageProvider.get().putString("onboarding_energy",
                ONBOARDING.substring(0, ONBOARDING.indexOf("{\"type\":\"download\"")) + ONBOARDING.substring(ONBOARDING.indexOf("{\"type\":\"contract\"")));
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        View circle = waitFor(activity, onboarding.OnboardingStepSignContractFragment.class).getView()
                .findViewById(co.sylavik.app.R.id.innerCircle);
        // A tap lets go at once, before the fill has grown: the contract stays.
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(4);
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof onboarding.OnboardingStepSignContractFragment);
        // Held until the fill has grown, the fingerprint signs the contract and the next step shows.
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(waitFor(activity, onboarding.OnboardingEndFragment.class));
    }

    static <T> T waitFor(OnBoardingActivity activity, Class<T> step) throws InterruptedException {
        for (int i = 0; i < 64 && !step.isInstance(activity.getSupportFragmentManager().B("FRAGMENT")); i++) {
            idle(1);
        }
        return step.cast(activity.getSupportFragmentManager().B("FRAGMENT"));
    }

    /** The question view the questions step shows last, once it is one of the given kind (about 10 s at most). */
    static <T> T lastQuestion(FrameLayout box, Class<T> kind) throws InterruptedException {
        for (int i = 0; i < 40 && !kind.isInstance(box.getChildAt(box.getChildCount() - 1)); i++) {
            idle(1);
        }
        return kind.cast(box.getChildAt(box.getChildCount() - 1));
    }

    static void idle(int quarters) throws InterruptedException {
        for (int i = 0; i < quarters; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
