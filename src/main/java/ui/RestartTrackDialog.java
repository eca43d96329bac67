/*
 * Preference dialog whose view gets one click listener for restarting the track and one for
 * cancelling it. The bind and close overrides are empty, so the dialog's close result does
 * nothing; any outcome comes from those two listeners.
 */
package ui;

import android.view.View;

import androidx.fragment.app.n_2;

import co.sylavik.app.R;

public class RestartTrackDialog extends androidx.preference.c_2 {
    @Override
    public final void N5(View view) {
    }

    @Override
    public final View d6(n_2 context) {
        View view = super.d6(context);
        // Each listener holds this dialog so that it can reach the preference and dismiss the
        // dialog itself.
        view.findViewById(R.id.restartTrackButton).setOnClickListener(new RestartTrackClickListener(this));
        view.findViewById(R.id.cancelTrackButton).setOnClickListener(new CancelTrackClickListener(this));
        return view;
    }

    @Override
    public final void v6(boolean positiveResult) {
    }
}
