/*
 * Shows the missed-ritual screen for the RitualPlan in the "result" argument. It fills the streak
 * view, then picks a text pair and image: a "start small" set when totalCount is 0, otherwise a
 * "done well" headline with a motivation line chosen from streak, best streak and total count. The
 * return button calls the host's refresh when the host implements Refreshable, and the activity's
 * header bar background is cleared.
 */
package co.sylavik.app.ui.screen.lorvitro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.lorvitro.RitualPlan;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.Refreshable;
import co.sylavik.app.ui.views.StreakView;

import app.ui.dispatch.ContinuationAdapter;

import app.ui.shared.TextFormatter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;

import app.storage.BooleanPreference;
import app.storage.MiriVexStorage;

public class MissedFragment extends BaseFragment {

    @BindView(R.id.fragment_onboard_congratulation_streak_view)
    StreakView streakView;

    @BindView(R.id.fragment_onboard_congratulation_start_button)
    Button returnHome;
    @BindView(R.id.comment_congrats_text)
    TextView commentTextView;
    @BindView(R.id.text_congrats_keep_it)
    TextView keepItTextView;
    @BindView(R.id.fragment_missed_image)
    ImageView missedImageView;
    public View headerBar;

    /**
     * Read from arguments in onCreate; onCreateView reads its fields directly, so the "result"
     * argument must be supplied.
     */
    public RitualPlan result;
    public Refreshable listener;
    public Unbinder unbinder;

    public MissedFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Without a Refreshable host the listener stays null and the return button click is
        // ignored.
        if (context instanceof Refreshable) {
            listener = (Refreshable) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        AppComponentImpl appComponent = component.plus(new ContinuationAdapter(this)).appComponent;
        MiriVexStorage miriVexStorage = appComponent.miriVexStorageProvider.get();
        BooleanPreference booleanPreference = appComponent.booleanPreferenceProvider.get();

        if (getArguments() != null) {
            result = (RitualPlan) getArguments().getSerializable("result");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = DataBindingUtil.inflate(inflater, R.layout.fragment_missed, container, false, null).getRoot();
        unbinder = ButterKnife.a(rootView, this);

        // The streak view gets the same start date, progress entries and completed count as on the
        // congratulation screen.
        streakView.setProgress(result.startDate.toLocalDate(), result.progressEntries, result.completedCount, false);

        // A total count of 0 selects the "start small" headline, comment and image instead of the
        // motivation line.
        if (result.totalCount == 0) {
            keepItTextView.setText(TextFormatter.fromHtml(getString(R.string.play_ritual_start_small)));
            commentTextView.setText(getString(R.string.play_ritual_build_small_steps));
            missedImageView.setImageResource(R.drawable.img_start_small);
        } else {
            keepItTextView.setText(TextFormatter.fromHtml(getString(R.string.play_ritual_you_ve_done_well)));
            Context activity = getActivity();
            int totalCount = result.totalCount;
            int streak = result.streak;
            int bestStreak = result.bestStreak;
            // The checks run in order. Streak 1 with best streak 0 gives "almost there"; any other
            // streak of 1 gives "one habit skip". Otherwise a total of 1 gives the habit-skip text
            // and a total above 1 gives the partial-skip text, both with the count. Since
            // totalCount is not 0 in this branch, the snooze text with the best streak, or the
            // empty string, is reached only for a negative total. Example: streak 2 and total 3
            // give the partial-skip text with 3.
            commentTextView.setText(streak == 1 && bestStreak == 0 ? activity.getString(R.string.missed_motivation_almost_there)
                    : streak == 1 ? activity.getString(R.string.missed_motivation_one_habit_skip)
                    : totalCount > 0
                    ? totalCount == 1 ? activity.getString(R.string.missed_motivation_habit_skip, Integer.valueOf(totalCount))
                    : activity.getString(R.string.missed_motivation_partial_skip, Integer.valueOf(totalCount))
                    : bestStreak > 0 ? activity.getString(R.string.missed_motivation_snooze, Integer.valueOf(bestStreak)) : "");
            missedImageView.setImageResource(R.drawable.img_done_well_badge);
        }

        returnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.refresh();
                }
            }
        });

        // The host layout must contain R.id.headerbar; its background is removed.
        headerBar = getActivity().findViewById(R.id.headerbar);
        headerBar.setBackground(null);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public final String getScreenName2() {
        return MissedFragment.class.getSimpleName();
    }

}
