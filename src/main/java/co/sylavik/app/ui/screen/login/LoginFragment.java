/*
 * Shows the first login screen: a Google sign-in button, an email login button and a terms text
 * with tappable links. bindView wires both buttons and can start Google sign-in at once on a fresh
 * creation. startGoogleSignIn disables both buttons and puts the Google button into its loading
 * look before the host activity takes over, and onDialogReady undoes that. While the Google button
 * is loading, neither back nor dialog dismissal is allowed.
 */
package co.sylavik.app.ui.screen.login;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.GoogleLoginProgressButton;

import app.binding2.FragmentLoginBinding;

import app.login.dialog.LoginDialogCallbacks;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;

import java.util.Optional;

import app.ui.shared.SnackbarUtils;

import app.animation.StringResourceHelper;

import text.TextFormatter;

import app.util.ConnectivityChecker;

public class LoginFragment extends LoginStepFragment.BaseLoginBindingFragment implements LoginDialogCallbacks {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to StringResourceHelper.buildTermsText for the terms text. It is set in onCreate from
     * the app component's keywordResolverProvider.
     */
    public TextFormatter presenter;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    public final String getScreenName() {
        return "LoginFragment";
    }


    @Override
    public final void bindView(ViewDataBinding binding, Bundle savedInstanceState) {
        FragmentLoginBinding viewDataBinding = (FragmentLoginBinding) binding;
        viewDataBinding.googleSignInButton.setOnClickListener(view -> startGoogleSignIn());

        // The email button hands over to the host's email login screen without a connectivity
        // check.
        viewDataBinding.emailLoginButton.setOnClickListener(view -> {
            getHostActivity().showLoginWithEmail();
        });

        ((FragmentLoginBinding) this.binding).termsText.setMovementMethod(LinkMovementMethod.getInstance());
        ((FragmentLoginBinding) this.binding).termsText.setText(StringResourceHelper.buildTermsText(requireActivity(), presenter), TextView.BufferType.SPANNABLE);
        // Runs only when the arguments set triggerGoogleSignIn and savedInstanceState is null, so
        // recreating with saved state does not start a second sign-in. Missing arguments mean no
        // automatic start.
        if (getArguments() != null && getArguments().getBoolean("triggerGoogleSignIn", false) && savedInstanceState == null) {
            startGoogleSignIn();
        }
    }

    /**
     * Offline, only a snackbar appears and the buttons stay enabled. Online, both buttons are
     * locked and the host's signInWithGoogle starts.
     */
    public final void startGoogleSignIn() {
        boolean isError = true;
        if (!ConnectivityChecker.isConnected(getContext())) {
            SnackbarUtils.show(getView(), getString(R.string.card_internet_required_title));
            isError = false;
        }
        if (isError) {
            ((FragmentLoginBinding) binding).emailLoginButton.setEnabled(false);
            GoogleLoginProgressButton button = ((FragmentLoginBinding) binding).googleSignInButton;
            button.setEnabled(false);
            // The 1000 ms background transition is reversed with the same duration in
            // onDialogReady.
            button.backgroundTransition.startTransition(1000);
            button.progressAnimator.start();
            // isLoading stays true until onDialogReady clears it. While it is true, isBackAllowed
            // and isDialogDismissable return false.
            button.isLoading = true;
            button.invalidate();
            getHostActivity().signInWithGoogle();
        }
    }


    @Override
    public final boolean isBackAllowed() {
        // Back needs both conditions: no isRequired flag set true on the host intent, and no
        // Google sign-in in progress.
        return (getHostActivity() == null || !getHostActivity().getIntent().getBooleanExtra("isRequired", false))
                && !((FragmentLoginBinding) binding).googleSignInButton.isLoading;

    }

    /**
     * Returns true only while the Google button is not loading.
     */
    @Override
    public final boolean isDialogDismissable() {
        return !((FragmentLoginBinding) binding).googleSignInButton.isLoading;
    }

    @Override
    public final int getCloseIconRes() {
        if (getHostActivity() == null || !getHostActivity().getIntent().getBooleanExtra("isRequired", false)) {
            // The cross icon is returned unless the host intent sets isRequired to true, in which
            // case -1 is returned.
            return R.drawable.ic_cross;
        }
        return -1;
    }

    @Override
    public final Optional<String> getEmailLabel(Context context) {
        // Never returns an empty Optional; the label always comes from the login_email string.
        return Optional.of(context.getString(R.string.login_email));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this)).appComponent.keywordResolverProvider.get();
    }

    /**
     * Checks binding for null, so a call after the binding is gone does nothing. Otherwise it
     * re-enables both buttons and ends the loading state.
     */
    @Override
    public final void onDialogReady() {
        ViewDataBinding currentBinding = binding;
        if (currentBinding != null) {
            ((FragmentLoginBinding) currentBinding).emailLoginButton.setEnabled(true);
            GoogleLoginProgressButton button = ((FragmentLoginBinding) binding).googleSignInButton;
            button.setEnabled(true);
            button.isLoading = false;
            button.backgroundTransition.reverseTransition(1000);
            button.invalidate();
        }
    }
}
