package calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.main.stat.RitualMonthViewAdapter;
import co.sylavik.shared.data.Ritual;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import app.repository.RitualRepository;
import app.task.Task;
import app.time.AppDateTime;
import app.time.Clock;
import app.ui.dispatch.ContinuationAdapter;

import ritual.progress.GetRitualStatsUseCase;
import ritual.progress.RitualCompletionStats;

/**
 * The ritual calendar page that RitualCalendarActivity hosts; it is given the ritual's id as its
 * "ritualId" argument. It shows the ritual's current month as the stats tab's month row does
 * (RitualMonthViewAdapter): its name, its image and its completed days.
 */
public class RitualCalendarFragment extends BaseFragment {
    public GetRitualStatsUseCase ritualStatsUseCase;
    public RitualRepository ritualRepository;
    public Picasso picasso;
    public Clock clock;
    public RitualMonthViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(
                getActivity())).plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = component.appComponent;
        this.ritualStatsUseCase = component.ritualStatsUseCaseProvider.get();
        this.ritualRepository = appComponent.ritualRepositoryProvider.get();
        this.picasso = appComponent.picassoProvider.get();
        this.clock = appComponent.clockProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        long ritualId = getArguments().getLong("ritualId");
        FragmentActivity activity = getActivity();
        // The ritual and its month load in the background, as the stats presenter loads the stats
        // tab's rows; the month row is shown on the UI thread once they are there.
        Task.callInBackground(() -> {
            Ritual ritual = ritualRepository.findById(ritualId);
            // The use case fails a month without any result; the page then shows the month empty.
            Task<RitualCompletionStats> stats = ritualStatsUseCase.loadRitualStats(ritual);
            return stats.isFaulted() ? new RitualCompletionStats(ritual, new ArrayList<>()) : stats.getResult();
        }).onSuccess(task -> {
            ArrayList<RitualCompletionStats> items = new ArrayList<>();
            items.add(task.getResult());
            adapter = new RitualMonthViewAdapter(picasso, activity, items,
                    AppDateTime.adjustForCuttingDay(clock.now()).withTimeAtStartOfDay());
            page.addView(adapter.getView(0, null, page));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        return page;
    }

    @Override
    public String getScreenName() {
        return "RitualCalendarFragment";
    }
}
