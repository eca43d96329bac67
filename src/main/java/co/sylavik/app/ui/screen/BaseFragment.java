package co.sylavik.app.ui.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.inappmessage.FragmentIntentLauncher;
import app.inappmessage.InAppMessageBuilder;

import co.sylavik.shared.Ln;

import com.evernote.android.state.StateSaver;
import com.google.common.collect.p2_2;

/**
 * Base fragment class for all application fragments.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {

    /**
     * Set only when the host context implements FragmentListener. Otherwise it stays null and
     * registerWithActivity does nothing.
     */
    private BaseFragment.FragmentListener activity;

    /**
     * Overwritten by each showDialog call.
     */
    public Dialog dialog; // reference to last displayed dialog

    /**
     * Each fragment must return its name.
     * Used in logs.
     *
     * Each fragment overrides this or getScreenName(); each one reads the other.
     *
     * @return screen name.
     */
    public String getScreenName2() {
        return getScreenName();
    }

    /**
     * The screen name that ScreenNamed views and presenters read.
     */
    public String getScreenName() {
        return getScreenName2();
    }

    /**
     * Implemented by activities that are notified by their fragments.
     */
    public interface FragmentListener {
        void onFragmentAttached(Fragment fragment);
    }

    /**
     * Subclasses call this explicitly. Nothing happens when the host is not a listener.
     */
    public final void registerWithActivity() {
        if (activity != null) {
            activity.onFragmentAttached(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Ln.i(getScreenName2(), getScreenName2() + " onAttach");

        if (context instanceof BaseFragment.FragmentListener) {
            activity = (BaseFragment.FragmentListener) context;
        }
    }

    public final BaseActivity requireBaseActivity() {
        // Throws instead of returning null. requireActivity itself already throws when the
        // fragment is detached.
        if (!(requireActivity() instanceof BaseActivity)) {
            throw new IllegalStateException("Fragment " + this + " not attached to a BaseActivity.");
        }

        return (BaseActivity) requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores annotated fields saved in onSaveInstanceState. The bundle is null on first
        // creation.
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Ln.i(getScreenName2(), getScreenName2() + " onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Ln.i(getScreenName2(), getScreenName2() + " onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        Ln.i(getScreenName2(), getScreenName2() + " onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Ln.i(getScreenName2(), getScreenName2() + " onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        Ln.i(getScreenName2(), getScreenName2() + " onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Ln.i(getScreenName2(), getScreenName2() + " onStop");
        super.onStop();
    }

    /**
     * Shows a dialog, dismissing the one previously shown by this fragment.
     */
    public final void showDialog(Dialog dialog) {
        // Only the dialog last shown through this fragment is dismissed. The new dialog must be
        // non-null.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = dialog;
        this.dialog.show();
    }

    /**
     * Renders an in-app message returned as an activity result.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ln.i(getScreenName2(), getScreenName2() + "onActivityResult: requestCode = [" + requestCode + "], " +
                "resultCode = [" + resultCode + "], data = [" + data + "]");

        // Same rendering as in BaseActivity, but the message launches through this fragment, so
        // its own results come back here.
        if (requestCode == 4815 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_INAPPMESSAGE")) {
            InAppMessageBuilder.InAppMessageDialog inAppMessage = new InAppMessageBuilder(new FragmentIntentLauncher(this))
                    .buildMessageFromJson(data.getStringExtra("EXTRA_INAPPMESSAGE"));
            inAppMessage.withMappings(p2_2.j);
            inAppMessage.show();
        }
        // Always forwarded, whether or not a message was shown.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
