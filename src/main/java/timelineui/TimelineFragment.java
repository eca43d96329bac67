/*
 * Shows the ritual timeline as a list. When its view is created, it attaches itself to the stats
 * presenter and asks for a week of progress. The presenter's showRitualStats call then rebuilds
 * the item list into one day header followed by one row per snapshot. The list object is shared
 * with the adapter, so it is cleared and refilled in place before the adapter is told. The other
 * view callbacks do nothing here, and the fragment detaches from the presenter when its view is
 * destroyed.
 */
package timelineui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.util.ImmutablePair;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.events.ItemProgressEvent;
import app.events.TimeEvent;
import app.events.TimelineItem;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.ui.dispatch.ContinuationAdapter;

import ritual.progress.RitualCompletionStats;
import ritual.progress.RitualProgressPresenter;
import ritual.progress.RitualProgressPresenterImpl;
import ritual.progress.RitualProgressView;

/**
 * The ritual timeline page that RitualTimelineActivity hosts in its container: the stats
 * presenter's rituals of the day (those with an alarm that day, in its order), under the day's
 * header, each with its progress. The presenter's other sections are not shown here.
 */
public class TimelineFragment extends BaseFragment implements RitualProgressView {
    public RitualProgressPresenter presenter;
    public Picasso picasso;
    public final List<TimelineItem> items = new ArrayList<>();
    public TimelineAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and image loader come from a continuation subcomponent of the activity's
        // component, built around this fragment; onCreate must run before onCreateView uses them.
        ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(
                getActivity())).plus(new ContinuationAdapter(this));
        this.presenter = component.statPresenterProvider.get();
        this.picasso = component.appComponent.picassoProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // The adapter gets the fragment's own list, which showRitualStats later refills; each new
        // view gets a new adapter over that list.
        adapter = new TimelineAdapter(picasso, items);
        listView.setAdapter(adapter);
        presenter.attachView(this);
        presenter.loadProgress(StatPeriod.WEEK);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This detach pairs with the attach in onCreateView.
        presenter.detachView(this);
    }

    @Override
    public void showRitualStats(List<RitualProgressPresenterImpl.ProgressionSnapshot> progressionSnapshots, DateTime time) {
        items.clear();
        items.add(new TimeEvent(time));
        for (RitualProgressPresenterImpl.ProgressionSnapshot snapshot : progressionSnapshots) {
            // A ritual counts as done when its progress reaches 100: 100f gives true, 99.5f gives
            // false.
            items.add(new ItemProgressEvent(snapshot.getRitual(), snapshot.getProgress(), snapshot.getProgress() >= 100f));
        }
        // The day is set on the adapter before notifying, since every row binds with it.
        adapter.day = time;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showProgressList(List<ImmutablePair<Ritual, Float>> ritualList) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showProgressSummary(List<ImmutablePair<Ritual, Float>> ritualProgress) {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void showSubtitle() {
    }

    @Override
    public void showCompleted() {
    }

    @Override
    public void showAldeVan(List<RitualCompletionStats> ritualCompletionStats, DateTime time) {
    }

    @Override
    public String getScreenName() {
        return "TimelineFragment";
    }
}
