package co.sylavik.app.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.sylavik.app.R;

/** Job 3, Login and account: signing in with an email and its password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void emailSignInWithoutAnAuthServerStaysOnThePasswordStep() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The first step offers the email login.
        activity.findViewById(R.id.emailLoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginWithEmailFragment);
        ((EditText) activity.findViewById(R.id.input)).setText("Ann@Example.com");
        assertEquals("Ann@Example.com", activity.getEmail());

        // The account is known: the password step; signing in is asked of the auth server.
        activity.onWelcomeBackConfirmed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginWelcomeBackFragment);
        ((EditText) activity.findViewById(R.id.input)).setText("secret");
        activity.findViewById(R.id.mainAction).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No auth server answers here (the Firebase stand-in), so the sign-in fails: the screen
        // stays on the password step with the auth error and does not close as signed in.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginWelcomeBackFragment);
        assertFalse(activity.authManager.isLoggedIn());
        assertTrue(texts(activity.getWindow().getDecorView()).toString(),
                texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Firebase Auth is not available")));
    }

    /** The texts on screen. */
    static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
