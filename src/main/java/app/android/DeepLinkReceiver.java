/*
 * Reads the outcome of a deep link dispatch from the broadcast's extras and logs it. On failure it
 * also logs the error message and opens MainActivity.
 */
package app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;

/**
 * A receiver for deep linking intent.
 */
public final class DeepLinkReceiver extends BroadcastReceiver {

    static final String TAG = "DeepLinkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String deepLink = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI");
        // A missing success extra counts as failure, so an intent without it takes the error path
        // and opens MainActivity.
        final boolean isSuccessful = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false);

        if (isSuccessful) {
            Ln.i(TAG, "Success opening deep linking: " + deepLink);
        } else {
            Ln.e(TAG, "Error opening deep linking: " + deepLink +
                    " with error message +" + intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE"));

            Intent i = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP with
            // SINGLE_TOP reuses a running MainActivity and clears the activities above it, instead
            // of stacking another copy.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }

}
