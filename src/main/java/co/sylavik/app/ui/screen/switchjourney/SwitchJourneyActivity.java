/*
 * Asks the user whether to keep the current journey or start a new one, and returns the answer to
 * the caller. The activity reads trackId and cardId from its launch extras and forwards them as
 * arguments to an inner fragment with two buttons. Either button calls back into returnResult,
 * which sets RESULT_OK and finishes; only the new-journey choice attaches result data. Without
 * launch extras the activity cancels immediately.
 */
package co.sylavik.app.ui.screen.switchjourney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

public class SwitchJourneyActivity extends BaseActivity {

    @State
    String trackId;
    /**
     * The -1 default is overwritten in onCreate, where Bundle.getLong yields 0 for a missing
     * cardId.
     */
    @State
    long cardId = -1;

    /**
     * Must be hosted by SwitchJourneyActivity, since both click handlers cast getActivity() to it
     * and would throw ClassCastException in any other host.
     */
    public static class SwitchJourneyFragment extends BaseFragment {

        public Button currentJourneyButton;
        public Button newJourneyButton;
        public long cardId;
        public String trackId;

        @Override
        public final String getScreenName2() {
            return "SwitchJourneyFragment";
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_switch_journey, container, false);
            currentJourneyButton = (Button) view.findViewById(R.id.currentJourneyButton);
            newJourneyButton = (Button) view.findViewById(R.id.newJourneyButton);

            // Without arguments trackId stays null and cardId 0, and those values are still
            // returned on click.
            if (getArguments() != null) {
                trackId = getArguments().getString("trackId");
                cardId = getArguments().getLong("cardId");
            }

            currentJourneyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SwitchJourneyActivity) getActivity()).returnResult(false, trackId, cardId);
                }
            });

            newJourneyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SwitchJourneyActivity) getActivity()).returnResult(true, trackId, cardId);
                }
            });

            return view;
        }
    }

    @Override
    public final String getScreenName() {
        return "SwitchJourneyActivity";
    }

    @Override
    public final void setupActivityComponent() {
        app.injection.ActivityComponentFactory.create(this).injectSwitchJourneyActivity(this);
    }

    /**
     * Keeping the current journey returns RESULT_OK with null data, so callers must treat missing
     * data as "keep" rather than as a cancel.
     */
    public final void returnResult(boolean newJourney, String trackId, long cardId) {
        Intent data = null;
        if (newJourney) {
            data = new Intent();
            data.putExtra("switchNewJourney", true);
            data.putExtra("trackId", trackId);
            data.putExtra("cardId", cardId);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_journey);

        // Only on first creation; after recreation the restored fragment keeps its own arguments
        // and the @State fields are restored.
        if (savedInstanceState == null) {
            // Check incoming bundle
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                Ln.e("SwitchJourneyActivity", "Can not show SwitchJourneyActivity activity without bundle");
                // Reports RESULT_CANCELED and returns early so no fragment is added to a finishing
                // activity.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            trackId = extras.getString("trackId");
            cardId = extras.getLong("cardId");

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new SwitchJourneyFragment();
            Bundle arguments = new Bundle();
            arguments.putString("trackId", trackId);
            arguments.putLong("cardId", cardId);
            fragment.setArguments(arguments);
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }
}
