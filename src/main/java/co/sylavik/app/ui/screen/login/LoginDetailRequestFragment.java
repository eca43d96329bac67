/*
 * Shows a login step that offers to fill in the user's details through a Facebook login or to set
 * them up by hand, and it runs the Facebook login request itself. onCreate takes its dependencies
 * from the activity's injection component and registers a result callback under the Login request
 * code in the injected callback manager. requestFacebookLogin builds a request that carries a
 * nonce and a PKCE verifier and challenge, logs a start event and launches FacebookActivity for a
 * result. onActivityResult passes that result back to the callback manager, and its error path
 * shows a retry dialog. Before that dialog opens, clearLoginState drops the current access token,
 * auth token and profile.
 */
package co.sylavik.app.ui.screen.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.auth.UserAuthManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.Step;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.login.a0_2;
import com.facebook.login.o_2;
import com.facebook.login.s_2;
import com.facebook.login.t_2;
import com.facebook.login.v_2;

import crashguard.CrashGuard;

import app.ui.dispatch.ContinuationAdapter;

import facebook.AccessTokenData;
import facebook.AccessTokenStore;
import facebook.AuthTokenData;
import facebook.FacebookCallbackManager;
import facebook.FacebookProfile;
import facebook.FacebookResultCallback;
import facebook.ProfileStore;
import facebook.SdkSettings;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import download.DownloadApi;

import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.SnackbarUtils;

import app.storage.UserStorage;

import app.task.Task;

import app.login.LoginPresenterBase;

import app.util.AndroidUtils;
import app.util.ConnectivityChecker;

public class LoginDetailRequestFragment extends LoginStepFragment.BaseLoginFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Supplies the display name that replaces {{NAME}} in the step title. It is set in onCreate
     * from the app component.
     */
    public UserStorage userProfile;
    /**
     * Set in onCreate from the activity component. registerFacebookCallback needs it to be a
     * com.facebook.internal.d_2 and throws FacebookException otherwise. onActivityResult forwards
     * results to it.
     */
    public FacebookCallbackManager callbackManager;

    public LoginPresenterBase eventTracker;
    public DownloadApi sessionStore;

    public Context context;
    public LoginController loginController;

    /**
     * Only when the package com.facebook.katana is enabled does this reset the step view and set
     * state 3 on it.
     */
    public static void retryFacebookLogin(LoginDetailRequestFragment fragment, FacebookProfile lastResult) {
        if (AndroidUtils.isAppEnabled(fragment.getContext(), "com.facebook.katana")) {
            fragment.onDialogReady();
            fragment.stepView.setState("", 3);
        }
        // The background task only returns lastResult. Its continuation runs on the UI thread and
        // resets the step view again, so any state set above lasts only until that hop back
        // completes.
        Task.callInBackground(() -> lastResult).continueWith(task -> {
            fragment.onDialogReady();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final String getScreenName() {
        return "LoginDetailRequestFragment";
    }

    /** Undoes the step view's last state (setState), as the other login steps' onDialogReady does. */
    public final void onDialogReady() {
        stepView.resetState();
    }

    /**
     * Starts a Facebook read login by launching FacebookActivity for a result from this fragment.
     * The result reaches the callback stored by registerFacebookCallback only through
     * onActivityResult, so every caller in this class registers it first. Throws FacebookException
     * for a rejected permission or when FacebookActivity cannot be started, and
     * IllegalArgumentException when the nonce and verifier check fails.
     */
    public final void requestFacebookLogin() {
        // Picks state 4 when com.facebook.katana is enabled and 3 otherwise. There is no reset
        // here: the main action resets first through onDialogReady, and the retry path resets
        // through clearLoginState.
        int step = AndroidUtils.isAppEnabled(getContext(), "com.facebook.katana") ? 4 : 3;
        stepView.setState("", step);
        v_2 loginManager = v_2.f.a();
        // Each requested permission goes through v_2.a_2.b, and a true result aborts with
        // FacebookException. With only public_profile listed, the loop runs once.
        Collection<String> permissions = Collections.singletonList("public_profile");
        for (String permission : permissions) {
            v_2.a_2 companion = v_2.f;
            if (v_2.a_2.b(permission)) {
                String message = "Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization";
                throw new FacebookException(message);
            }
        }
        // UUID.toString gives 36 characters of hex digits and hyphens, so the nonce is never empty
        // and has no space. That leaves only the verifier part of the check below able to fail.
        String nonce = UUID.randomUUID().toString();
        // PKCE code verifier: 43 to 128 characters from the unreserved set
        SecureRandom random = new SecureRandom();
        // nextInt(86) yields 0 to 85, so the length runs from 43 (draw 0) to 128 (draw 85), with
        // both ends included.
        int verifierLength = 43 + random.nextInt(128 - 43 + 1);
        // The pool ends up with 66 characters: 26 lower-case letters, 26 upper-case letters, 10
        // digits and the four symbols - . _ ~.
        List<Character> allowedCharacters = new ArrayList<>();
        for (char c = 'a'; c <= 'z'; c++) {
            allowedCharacters.add(c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            allowedCharacters.add(c);
        }
        for (char c = '0'; c <= '9'; c++) {
            allowedCharacters.add(c);
        }
        allowedCharacters.add('-');
        allowedCharacters.add('.');
        allowedCharacters.add('_');
        allowedCharacters.add('~');
        StringBuilder verifierBuilder = new StringBuilder(verifierLength);
        for (int i = 0; i < verifierLength; i++) {
            // Each position draws an index from 0 to 65 with SecureRandom, so every pool character
            // is equally likely at every position.
            verifierBuilder.append(allowedCharacters.get(random.nextInt(allowedCharacters.size())));
        }
        String codeVerifier = verifierBuilder.toString();
        // Throws IllegalArgumentException unless the nonce is non-empty, has no space, and a0_2.b
        // returns true for the verifier.
        if (!(nonce.length() != 0 && nonce.indexOf(' ') < 0 && a0_2.b(codeVerifier))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        HashSet<String> permissionSet = new HashSet<>(permissions);
        // openid is added next to the listed permissions, so this request asks for public_profile
        // and openid. The unmodifiable set is then copied into a LinkedHashSet for the request.
        permissionSet.add("openid");
        Set<String> readPermissions = Collections.unmodifiableSet(permissionSet);
        com.facebook.login.a_2 challengeMethod = com.facebook.login.a_2.S256;
        String codeChallenge;
        // The challenge defaults to S256, computed by a0_2.a. If that throws FacebookException,
        // the method falls back to PLAIN and sends the verifier itself as the challenge.
        try {
            codeChallenge = a0_2.a(codeVerifier);
        } catch (FacebookException e) {
            challengeMethod = com.facebook.login.a_2.PLAIN;
            codeChallenge = codeVerifier;
        }
        Object requestCreator = o_2.d_2.CREATOR;
        com.facebook.login.n_2 loginBehavior = loginManager.a;
        Set<String> requestPermissions = new LinkedHashSet<>(readPermissions);
        com.facebook.login.d_2 defaultAudience = loginManager.b;
        String authType = loginManager.d;
        String applicationId = SdkSettings.getApplicationId();
        String authId = UUID.randomUUID().toString();
        com.facebook.login.y_2 targetApp = loginManager.e;
        o_2.d_2 request = new o_2.d_2(loginBehavior, requestPermissions, defaultAudience, authType, applicationId,
                authId, targetApp, nonce, codeVerifier, codeChallenge, challengeMethod);
        Date defaultDate = AccessTokenData.DEFAULT_DATE;
        // Records on the request whether the current access token is active. The start event logs
        // this value as isReauthorize.
        request.h = AccessTokenData.Companion.isCurrentTokenActive();
        request.l = null;
        request.m = false;
        // Because o is set to false here, the start event below is always named
        // fb_mobile_login_start.
        request.o = false;
        request.p = false;
        FragmentActivity activity = getActivity();
        // A null logger skips the start event, and the login launch still goes ahead.
        s_2 loginLogger = v_2.b_2.a.a(activity);
        if (loginLogger != null) {
            String eventName = request.o ? "foa_mobile_login_start" : "fb_mobile_login_start";
            // Logging runs only when CrashGuard has not disabled this logger. Any Throwable it
            // raises goes to CrashGuard.handle instead of the caller, so a logging failure does
            // not stop the launch below.
            if (!CrashGuard.isDisabled(loginLogger)) {
                try {
                    ScheduledExecutorService worker = s_2.d;
                    Bundle bundle = s_2.a_2.a(request.g);
                    try {
                        // A JSONException while filling the extras skips the 6_extras entry, but
                        // the event is still logged with the rest of the bundle.
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.c.toString());
                        extras.put("request_code", com.facebook.internal.d_2.c_2.Login.a());
                        // Permissions are joined with commas in the set's iteration order, giving
                        // for example public_profile,openid.
                        extras.put("permissions", TextUtils.join(",", (Iterable) request.d));
                        extras.put("default_audience", request.e.toString());
                        extras.put("isReauthorize", request.h);
                        String facebookVersion = loginLogger.c;
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        com.facebook.login.y_2 requestTargetApp = request.n;
                        if (requestTargetApp != null) {
                            extras.put("target_app", requestTargetApp.c);
                        }
                        bundle.putString("6_extras", extras.toString());
                    } catch (JSONException e) {
                    }
                    loginLogger.b.a(bundle, eventName);
                } catch (Throwable t) {
                    CrashGuard.handle(loginLogger, t);
                }
            }
        }
        com.facebook.internal.d_2.b_2 callbackLock = com.facebook.internal.d_2.b;
        com.facebook.internal.d_2.c_2 requestCodeOffset = com.facebook.internal.d_2.c_2.Login;
        int requestCode = requestCodeOffset.a();
        com.facebook.login.u_2 staticCallback = new com.facebook.login.u_2(loginManager);
        // Under the shared lock, a static callback for the Login request code is stored only when
        // none is present. The first one registered stays, and later calls leave it in place.
        synchronized (callbackLock) {
            HashMap staticCallbacks = com.facebook.internal.d_2.c;
            if (!staticCallbacks.containsKey(requestCode)) {
                staticCallbacks.put(requestCode, staticCallback);
            }
        }
        // The intent names FacebookActivity explicitly and uses the login behavior's string as its
        // action. It carries the parcelled request in a bundle under
        // com.facebook.LoginFragment:Request.
        Intent intent = new Intent();
        intent.setClass(SdkSettings.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.c.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        boolean started;
        // resolveActivity returns null when nothing matches the intent, so the launch is tried
        // only when FacebookActivity is declared in the manifest. An ActivityNotFoundException
        // from the launch also counts as not started.
        if (SdkSettings.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                // Starting from the fragment sends the result to this fragment's onActivityResult
                // with the Login request code. That is the same key registerFacebookCallback uses.
                startActivityForResult(intent, requestCodeOffset.a());
                started = true;
            } catch (ActivityNotFoundException e) {
                started = false;
            }
        } else {
            started = false;
        }
        if (!started) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            // Before the exception is thrown, v_2.a receives the activity, an ERROR result code,
            // the exception and the request.
            v_2.a(activity, o_2.e_2.a_2.ERROR, null, exception, false, request);
            throw exception;
        }
    }

    /**
     * Clears the login state, then shows a dialog. Its Retry starts the login again, and its
     * Cancel has no listener set here.
     */
    public final void showFacebookError() {
        clearLoginState();
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setPositiveText(R.string.retry);
        builder.setPositiveTextColor(R.color.amaranth);
        builder.positiveListener = new AlertDialogBuilder.OnButtonClickListener() {
            @Override
            public final void onClick(DialogInterface dialog1) {
                LoginDetailRequestFragment fragment = LoginDetailRequestFragment.this;
                // Stays true only when a connection is present. When offline, a snackbar appears
                // and the dialog stays open, so Retry can be tapped again.
                boolean isError = true;
                if (!ConnectivityChecker.isConnected(fragment.getContext())) {
                    SnackbarUtils.show(fragment.getView(), fragment.getString(R.string.card_internet_required_title));
                    isError = false;
                }
                if (isError) {
                    dialog1.dismiss();
                    fragment.registerFacebookCallback();
                    fragment.requestFacebookLogin();
                }
            }
        };
        builder.setNegativeText(R.string.cancel);
        builder.setNegativeTextColor(R.color.amaranth);
        AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
        titleStep.title = getString(R.string.login_detail_request_facebook_error_title);
        AlertDialogBuilder.MessageStep dialog = titleStep.withMessage();
        dialog.message = getString(R.string.login_detail_request_facebook_error_description);
        dialog.setMessageColor(R.color.black_60pc);
        dialog.build().show();
    }

    @Override
    public final Step createScreenModel() {
        // {{NAME}} in the title resource is replaced with the stored display name, so "Hi
        // {{NAME}}" becomes "Hi " followed by that name.
        final String title = getResources().getString(R.string.login_detail_request_title).replace("{{NAME}}",
                userProfile.getDisplayName());
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        final String description = getResources().getString(R.string.login_detail_request_description);
        final String facebookButton = getResources().getString(R.string.login_detail_request_facebook);
        Integer mainActionTextColor = R.color.white_90pc;
        Integer mainActionBackgroundColor = R.color.water_blue_two;
        Integer mainActionIcon = R.drawable.ic_setup_with_facebook;
        // The main action resets the dialog state and, as the error dialog's Retry, registers the
        // callback again before starting the Facebook login. The second action opens the manual
        // full-name step.
        View.OnClickListener mainAction = view -> {
            onDialogReady();
            registerFacebookCallback();
            requestFacebookLogin();
        };
        String secondActionText = getResources().getString(R.string.login_detail_request_set_up_manually);
        View.OnClickListener secondAction = view -> getHostActivity().showFullNameStep();
        // As these steps use it, Step takes title, description, question, prefilled text, input
        // type, hint, main action text, its text color, background color, icon, main action,
        // second action text and second listener. The nulls here mean no question, prefilled text,
        // input type or hint.
        return new Step(title, description, null, null, null, null, facebookButton, mainActionTextColor,
                mainActionBackgroundColor, mainActionIcon, mainAction, secondActionText, secondAction);
    }

    @Override
    public final boolean isBackAllowed() {
        // Back is allowed only when the host is absent or its intent does not carry
        // isManualSetupRequired as true, and the base class also allows it.
        return (getHostActivity() == null || !getHostActivity().getIntent().getBooleanExtra("isManualSetupRequired", false))
                && super.isBackAllowed();
    }

    @Override
    public final int getCloseIconRes() {
        // Returns the cross in the same host cases that allow back, without asking the base class.
        // Returns -1 when the host intent sets isManualSetupRequired to true.
        if (getHostActivity() == null || !getHostActivity().getIntent().getBooleanExtra("isManualSetupRequired", false)) {
            return R.drawable.ic_cross;
        }
        return -1;
    }

    /**
     * Wraps a login callback in t_2 and puts it into the callback manager under the Login request
     * code, which the result of requestFacebookLogin carries. Success and cancel do nothing here;
     * only an error changes the screen. onCreate calls this, and each login start calls it again.
     */
    public final void registerFacebookCallback() {
        v_2 loginManager = v_2.f.a();
        FacebookCallbackManager manager = callbackManager;
        FacebookResultCallback<com.facebook.login.x_2> callback = new FacebookResultCallback<com.facebook.login.x_2>() {

            @Override
            public void onSuccess(com.facebook.login.x_2 result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // The login's spinner state (3 or 4) is undone first: the step view keeps one state to reset.
                onDialogReady();
                // Sets state 2, then calls showFacebookError. That method starts with
                // clearLoginState, whose onDialogReady resets the step view before the dialog
                // opens.
                stepView.setState("", 2);
                showFacebookError();
            }
        };
        // Any other callback manager type throws FacebookException, because the map written below
        // belongs to com.facebook.internal.d_2.
        if (!(manager instanceof com.facebook.internal.d_2)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        com.facebook.internal.d_2 managerImpl = (com.facebook.internal.d_2) manager;
        int requestCode = com.facebook.internal.d_2.c_2.Login.a();
        t_2 loginCallback = new t_2(loginManager, callback);
        managerImpl.a.put(requestCode, loginCallback);
    }

    /**
     * Resets the step view, then clears the current access token, auth token and profile in their
     * stores. It stores express_login_allowed as false in the login manager's preferences before
     * handing callbackManager to v_2.c.
     */
    public final void clearLoginState() {
        onDialogReady();
        v_2.a_2 companion = v_2.f;
        v_2 loginManager = companion.a();
        Date defaultDate = AccessTokenData.DEFAULT_DATE;
        AccessTokenStore.companion.getInstance().setCurrentToken(null, true);
        AuthTokenData.Companion.setCurrentToken(null);
        Parcelable.Creator<FacebookProfile> profileCreator = FacebookProfile.CREATOR;
        ProfileStore.companion.getInstance().setCurrentProfile(null, true);
        SharedPreferences.Editor editor = loginManager.c.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();
        companion.a();
        v_2.c(callbackManager);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are not forwarded, so the registered callbacks never see them.
        if (data != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContinuationSubcomponentImpl components = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = components.appComponent;
        userProfile = appComponent.userStorageProvider.get();
        ActivityComponentImpl activityComponent = components.activityComponent;
        callbackManager = activityComponent.callbackManagerProvider.get();
        UserAuthManager accountManager = (UserAuthManager) appComponent.authManagerProvider.get();
        eventTracker = activityComponent.loginPresenterProvider.get();
        sessionStore = appComponent.sessionStoreProvider.get();
        context = appComponent.application;
        // Registering here means a callback exists before the step's first button press.
        registerFacebookCallback();
    }
}
