package co.sylavik.app.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.storage.UserStorage;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.StartJobTest;
import co.sylavik.app.ui.views.LoginStepView;
import co.sylavik.shared.data.ProfileUpdate;

/** Login and account: an account made by sign-up signs in, resets its password and sets up its profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private BackendServer backend;
    private LoginActivity activity;

    @Before
    public void signedUpOnTheBackend() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        // A fresh install (no user id, no first-run date yet); the account with the auth service (its
        // stand-in keeps it), signed out again.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("ann@example.com", "secret");
        auth.b();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().b();
        backend.stop();
    }

    @Test
    public void signInResetPasswordAndSetUpTheProfile() throws Exception {
        // A user whose profile is on the backend (made before the account signs in here).
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).userRemoteApiProvider.get()
                .registerUser(new ProfileUpdate(new ProfileUpdate.Builder())).waitForCompletion();
        openThePasswordStep();

        // A wrong password leaves the user signed out on the password step.
        type("wrong");
        click(R.id.mainAction);
        assertTrue(step() instanceof LoginWelcomeBackFragment);
        assertFalse(activity.authManager.isLoggedIn());

        // Forgot password: the reset email goes to the known address.
        click(R.id.secondaryAction);
        waitUntil(() -> step() instanceof LoginPasswordResetFragment);
        assertTrue(step() instanceof LoginPasswordResetFragment);
        // An address the auth service does not know: the reset mail fails, and its dialog says so.
        type("nobody@example.com");
        click(R.id.mainAction);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        DrawnViews.assertDrawn(DrawnViews.text(failed.getWindow(), "We could not send you an email to reset your password. Check the address and try again."));
        DrawnViews.assertDrawn(DrawnViews.text(failed.getWindow(), "We could not find this email"));
        DrawnViews.touch(DrawnViews.text(failed.getWindow(), "Ok"));
        idle();
        assertFalse(failed.isShowing());
        type("ann@example.com");
        click(R.id.mainAction);
        waitUntil(() -> step() instanceof LoginPasswordResetSuccessFragment);
        assertTrue(step() instanceof LoginPasswordResetSuccessFragment);
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        waitUntil(() -> step() instanceof LoginWelcomeBackFragment);

        // The right password signs in; the profile setup follows.
        assertTrue(step() instanceof LoginWelcomeBackFragment);
        type("secret");
        click(R.id.mainAction);
        waitUntil(() -> activity.authManager.isLoggedIn() && activity.userStorage.getFirstRunDate() != null
                && step() instanceof LoginDetailRequestFragment);
        assertTrue(activity.authManager.isLoggedIn());
        // The profile's sync gives the fresh install the profile's creation as its first-run date.
        assertNotNull(activity.userStorage.getFirstRunDate());
        assertTrue(step() instanceof LoginDetailRequestFragment);
        click(R.id.secondaryAction);
        type("Ann Lee");
        click(R.id.mainAction);
        UserStorage user = activity.userStorage;
        waitUntil(() -> "Ann Lee".equals(user.getFullName()) && step() instanceof LoginPictureFragment);
        assertEquals("Ann Lee", user.getFullName());
        assertTrue(step() instanceof LoginPictureFragment);

        // A picture taken with the camera (the picture menu's camera row, ExternalCameraActivity, the camera
        // app's answer: here the host's) comes back to the step, is cropped, and is the profile's.
        LoginPictureFragment picture = (LoginPictureFragment) step();
        click(R.id.addPicture);
        app.bottomsheet.BottomSheetMenuFragment sheet = (app.bottomsheet.BottomSheetMenuFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof app.bottomsheet.BottomSheetMenuFragment).findFirst().get();
        sheet.binding.menuList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent cameraScreen = shadowOf(activity).getNextStartedActivity();
        co.sylavik.app.ui.screen.camera.ExternalCameraActivity camera = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.camera.ExternalCameraActivity.class, cameraScreen).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes through the content uri of the app's FileProvider (Android 7 and later
        // refuse to hand a file uri to another app).
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (java.io.OutputStream out = new java.io.FileOutputStream(camera.getContentResolver().openFileDescriptor(output, "w").getFileDescriptor())) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(activity).receiveResult(cameraScreen, shadowOf(camera).getResultCode(), null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the taken picture goes to the crop", crop);
        shadowOf(activity).receiveResult(crop, android.app.Activity.RESULT_OK, null);
        click(R.id.nextStep);
        waitUntil(() -> backend.user(user.getUserId()) != null && backend.user(user.getUserId()).has("photoUrl"));
        com.google.gson.JsonObject profile = backend.user(user.getUserId());
        assertEquals("Ann Lee", profile.get("fullName").getAsString());
        assertTrue(profile.get("photoUrl").getAsString().contains("/uploads/userPhoto-"));

        // Without a backup of the account, the login ends and the main screen follows.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A fresh install's first sign-in: the backend knows the account's user by the account, and the profile steps follow. */
    @Test
    public void aFreshInstallsFirstSignInGetsItsBackendUserAndTheProfileSteps() throws Exception {
        // An interaction of the remote config that mails the user.
        backend.setRemoteConfig("interaction_welcome_mail", "{\"id\":\"welcome_mail\","
                + "\"condition\":\"triggeredEvent.name == 'Welcome Mail'\",\"action\":\"postMail('welcome')\"}");
        openThePasswordStep();
        // A wrong password: its error is drawn and the step offers Log in again, whose touch with the
        // right password signs in.
        LoginStepView password = ((LoginStepFragment.BaseLoginFragment) step()).stepView;
        type("wrong");
        DrawnViews.touch(password.binding.mainAction);
        waitUntil(() -> password.binding.mainAction.isShown());
        DrawnViews.assertDrawn(DrawnViews.text(activity, "The password is invalid."), password.binding.mainAction);
        assertTrue(password.binding.input.isEnabled());
        type("secret");
        DrawnViews.touch(password.binding.mainAction);
        waitUntil(() -> activity.authManager.isLoggedIn() && step() instanceof LoginDetailRequestFragment);
        assertTrue(step() instanceof LoginDetailRequestFragment);
        // The app keeps the id of the user the backend made for the account, and the account's
        // address, which the profile it uploads carries.
        String userId = activity.userStorage.getUserId();
        assertNotNull(backend.user(userId));
        assertEquals("ann@example.com", activity.userStorage.getUserMail());
        assertEquals("ann@example.com", backend.user(userId).get("email").getAsString());

        // The interaction's postMail for the signed-in user queues the mail, which is sent to the
        // backend with the user's address.
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(activity);
        app.analytics.AnalyticsEvent.trees.removeIf(tree -> tree instanceof app.congrat.BehaviourEventTracker
                && tree != component.behaviourEventTrackerProvider.get());
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
        app.analytics.AnalyticsEvent.track("Welcome Mail");
        waitUntil(() -> !backend.functionCalls("createRequest").isEmpty());
        com.google.gson.JsonObject mail = backend.functionCalls("createRequest").get(0);
        assertEquals("welcome", mail.get("source").getAsString());
        assertEquals("ann@example.com", mail.get("creator").getAsString());
    }

    @Test
    public void aPremiumProfileSetupEndsTheLoading() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("showProfileSetup", true)).setup().get();
        LoginActivity.onLoginStarted(activity);
        android.view.View steps = activity.findViewById(R.id.container);
        assertFalse(steps.isEnabled());
        // An instant premium user skips the backups' lookup: the screen's loading ends.
        activity.getPresenter().finishProfileSetup(false, true);
        idle();
        waitUntil(steps::isEnabled);
        assertTrue(steps.isEnabled());
        assertFalse(activity.isFinishing());
    }

    /** LoginActivity as the onboarding opens it: the email step looks the account up, which has a password. */
    private void openThePasswordStep() throws InterruptedException {
        activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("showProfileSetup", true)).setup().get();
        activity.findViewById(R.id.emailLoginButton).performClick();
        idle();
        type("ann@example.com");
        click(R.id.mainAction);
        waitUntil(() -> step() instanceof LoginWelcomeBackFragment);
        assertTrue(step() instanceof LoginWelcomeBackFragment);
    }

    private Fragment step() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(String text) {
        ((EditText) step().getView().findViewById(R.id.input)).setText(text);
    }

    /** The app's start after an upgrade from before update 11, with a signed-in user the backend has no profile of. */
    @Test
    public void anUpgradeStartUploadsTheSignedInUsersMissingProfile() throws Exception {
        SylaVikApplication application = (SylaVikApplication) RuntimeEnvironment.getApplication();
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(application);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret");
        component.userStorageProvider.get().setUserId("ann");
        co.sylavik.app.work.DailyCheckJobTest.storeVersion(component, 10);

        application.onCreate();

        waitUntil(() -> backend.user("ann") != null);
        assertNotNull(backend.user("ann"));
    }

    /**
     * Two forced sign-out checks in one process, one after the other: the upgrade start's (update
     * 18) for a signed-in user the backend has no profile of, then the one the missing-profile
     * repair queues (SignOutScheduler) for the next such user. Each signs its user out.
     */
    @Test
    public void eachForcedSignOutCheckInAProcessSignsItsUserOut() throws Exception {
        SylaVikApplication application = (SylaVikApplication) RuntimeEnvironment.getApplication();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("bob@example.com", "secret");
        auth.signInWithEmailAndPassword("ann@example.com", "secret");
        SylaVikApplication.getComponent(application).userStorageProvider.get().setUserId("ann");
        co.sylavik.app.work.DailyCheckJobTest.storeVersion(SylaVikApplication.getComponent(application), 17);

        application.onCreate();

        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(application);
        UserStorage user = component.userStorageProvider.get();
        // The check ends, and leaves the queue, once its sign-out is done.
        app.repository.OperationHolderRepository queue = component.operationHolderRepositoryProvider.get();
        java.util.function.BooleanSupplier checked = () -> {
            synchronized (queue) {
                return java.util.stream.Stream.concat(queue.operations.stream(), queue.operationCache.get().stream())
                        .noneMatch(queued -> queued.getOperation() instanceof co.sylavik.shared.operation.ForceUserSignOutIfNeededOperation);
            }
        };
        waitUntil(() -> auth.f == null && user.store.getBoolean("wasUserForceSignedOut", false) && checked.getAsBoolean());
        assertTrue(checked.getAsBoolean());
        assertNull(auth.f);
        assertTrue(user.store.getBoolean("wasUserForceSignedOut", false));

        auth.signInWithEmailAndPassword("bob@example.com", "secret");
        user.setUserId("bob");
        component.operationInjectorProvider.get().forceUserSignOutUseCase.get().signOutScheduler.schedule();
        waitUntil(() -> auth.f == null);
        assertNull(auth.f);

        // The next start from the launcher tells the user; the notice's Sign in opens the login screen
        // and clears the flag, so a later start shows none.
        MainActivity main = startFromTheLauncher();
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        DrawnViews.assertDrawn(DrawnViews.text(notice.getWindow(), "You were signed out"),
                DrawnViews.text(notice.getWindow(), application.getString(R.string.forced_sign_out_dialog_text)),
                DrawnViews.text(notice.getWindow(), "Not now"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        DrawnViews.touch(DrawnViews.text(notice.getWindow(), "Sign in"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(user.store.getBoolean("wasUserForceSignedOut", false));
        startFromTheLauncher();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStartWithoutAForcedSignOutShowsNoNotice() throws Exception {
        startFromTheLauncher();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Signed in without a name, the login a like opens goes to the name step; with a name and a picture, straight back. */
    @Test
    public void aSignedInUsersLikeAsksForTheMissingNameOrGoesStraightBack() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret");
        Intent like = LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true);
        activity = Robolectric.buildActivity(LoginActivity.class, like).setup().get();
        idle();
        assertTrue(step() instanceof LoginFullNameFragment);
        DrawnViews.assertDrawn(step().getView().findViewById(R.id.input), step().getView().findViewById(R.id.mainAction));

        activity.userStorage.setFullName("Ann Lee");
        java.io.File picture = new java.io.File(activity.authManager.profilePictureStore.getPicturePath());
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, like).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** The profile step's "Set up automatically": Facebook's screen answers that it has no sign-in, and the step's Retry dialog is drawn; cancelled, the step's actions are drawn again, and a second touch brings the dialog back. */
    @Test
    public void setUpAutomaticallyWithoutFacebookDrawsTheStepsRetryDialog() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret");
        activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("showProfileSetup", true)).setup().get();
        idle();
        for (int attempt = 1; attempt <= 2; attempt++) {
            DrawnViews.touch(DrawnViews.text(activity, "Set up automatically"));
            idle();
            Intent facebook = shadowOf(activity).getNextStartedActivity();
            com.facebook.FacebookActivity screen = Robolectric.buildActivity(com.facebook.FacebookActivity.class, facebook).setup().get();
            assertTrue(screen.isFinishing());
            shadowOf(activity).receiveResult(facebook, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
            android.app.Dialog error = ShadowDialog.getLatestDialog();
            DrawnViews.assertDrawn(DrawnViews.text(error.getWindow(), "Facebook login failed"), DrawnViews.text(error.getWindow(), "Retry"));
            // Cancelled, the step draws both its actions again.
            DrawnViews.touch(DrawnViews.text(error.getWindow(), "Cancel"));
            idle();
        }
        // "Set up manually" opens the name step.
        DrawnViews.touch(DrawnViews.text(activity, "Set up manually"));
        waitForStep(LoginFullNameFragment.class);
    }

    /** A picture stored before is shown on the picture step; Next uploads that picture, which stays the stored one. */
    @Test
    public void thePictureStepsNextUploadsTheStoredPictureItShows() throws Exception {
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).userRemoteApiProvider.get()
                .registerUser(new ProfileUpdate(new ProfileUpdate.Builder())).waitForCompletion();
        openThePasswordStep();
        type("secret");
        click(R.id.mainAction);
        waitUntil(() -> step() instanceof LoginDetailRequestFragment);
        java.io.File stored = new java.io.File(activity.authManager.profilePictureStore.getPicturePath());
        stored.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(stored)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] picture = java.nio.file.Files.readAllBytes(stored.toPath());
        click(R.id.secondaryAction);
        type("Ann Lee");
        click(R.id.mainAction);
        waitForStep(LoginPictureFragment.class);

        click(R.id.nextStep);
        UserStorage user = activity.userStorage;
        waitUntil(() -> backend.user(user.getUserId()).has("photoUrl"));
        String photoUrl = backend.user(user.getUserId()).get("photoUrl").getAsString();
        assertTrue(java.util.Arrays.equals(picture, backend.upload(photoUrl.substring(photoUrl.indexOf("/uploads/") + 9))));
        assertTrue(java.util.Arrays.equals(picture, java.nio.file.Files.readAllBytes(stored.toPath())));
    }

    /**
     * The login an action needing a full profile opens (its intent), as the user goes through it by touch: the e-mail
     * sign-in of the account (made with the password "secret"), the name, a picture from the gallery
     * (the crop writes it); the login ends with OK. The login's screen.
     */
    public static LoginActivity signInWithNameAndPicture(Intent login, String email) throws Exception {
        LoginJobTest user = new LoginJobTest();
        user.activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        DrawnViews.assertDrawn(user.activity.findViewById(R.id.emailLoginButton));
        user.activity.findViewById(R.id.emailLoginButton).performClick();
        user.waitForStep(LoginWithEmailFragment.class);
        user.type(email);
        user.click(R.id.mainAction);
        user.waitForStep(LoginWelcomeBackFragment.class);
        user.type("secret");
        user.click(R.id.mainAction);
        user.waitForStep(LoginFullNameFragment.class);
        user.type("Ann Lee");
        user.click(R.id.mainAction);
        user.waitForStep(LoginPictureFragment.class);
        LoginPictureFragment picture = (LoginPictureFragment) user.step();
        user.click(R.id.addPicture);
        android.view.View gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getHeight() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            gallery = user.activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.bottomsheet.BottomSheetMenuFragment)
                    .map(f -> ((app.bottomsheet.BottomSheetMenuFragment) f).binding.menuList.getChildAt(1)).filter(row -> row != null).findFirst().orElse(null);
        }
        DrawnViews.assertDrawn(gallery);
        gallery.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent chooser = shadowOf(user.activity).getNextStartedActivity();
        shadowOf(user.activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picture.getTempPictureUri()));
        Intent crop = shadowOf(user.activity).getNextStartedActivity();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture.getTempPictureUri().getPath())) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(user.activity).receiveResult(crop, android.app.Activity.RESULT_OK, null);
        user.click(R.id.nextStep);
        // Frames' time passes too: the step's loading state holds back the main thread's posts until its frame is drawn.
        for (int i = 0; i < 100 && !user.activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(user.activity).getResultCode());
        return user.activity;
    }

    /** Waits, frames' time passing (a step comes in on a frame), for the step of the kind. */
    private void waitForStep(Class<?> kind) throws InterruptedException {
        for (int i = 0; i < 200 && !kind.isInstance(step()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(kind.getSimpleName() + " is shown", kind.isInstance(step()));
    }

    /** MainActivity as the home screen starts it, for a user who finished onboarding, its start let run (2 s or until a dialog is drawn). */
    private static MainActivity startFromTheLauncher() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SylaVikApplication.getComponent(app).onboardingCompletedProvider.get().setValue(true);
        ShadowDialog.reset();
        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartJobTest.launcherIntent(app)).setup().get();
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return main;
    }

    private void click(int id) throws InterruptedException {
        step().getView().findViewById(id).performClick();
        idle();
    }

    /** Waits, bounded (about 10 s), for what a background call (the backend, the auth stand-in) brings. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
