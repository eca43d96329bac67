/*
 * Statistics screen for rituals, driven by a RitualProgressPresenter. onCreate takes the
 * presenter, image loader and clock from the injected components and creates the backing lists.
 * onCreateView builds the adapters over those lists, attaches itself as the presenter's view and
 * asks for progress; onDestroyView detaches it. The presenter answers through the
 * RitualProgressView methods, which refill the lists in place and notify the adapters, or swap
 * between the stats layout and the empty layout. A period spinner picks week, month or quarter,
 * and only a change of period triggers a refresh.
 */
package co.sylavik.app.ui.screen.main.stat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.views.TimelineView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.util.ImmutablePair;

import com.evernote.android.state.State;
import com.linearlistview.LinearListView;
import com.squareup.picasso.Picasso;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.injection.AppComponentImpl;

import app.clicks.SwitchClickListener;
import app.callbacks3.CallbackDispatcher;
import app.callbacks2.MultiplexedCallback;
import app.dispatch4.MainScreenView;
import app.ui.dispatch.ContinuationAdapter;

import ritual.progress.RitualCompletionStats;
import ritual.progress.RitualProgressPresenter;
import ritual.progress.RitualProgressPresenterImpl;
import ritual.progress.RitualProgressView;

import ij0.a_2;
import ij0.b_2;

import app.time.AppDateTime;
import app.time.Clock;

import app.ui.shared.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class StatFragment extends BaseFragment implements RitualProgressView {
    public static final int INITIAL_VALUE = 0;

    //region Const
    public static final int DEFAULT_PERIOD_INDEX = 0;
    //endregion

    //region Views
    @BindView
    CardView timelineContainer;
    @BindView
    CardView successRateContainer;
    @BindView
    TimelineView timelineView;
    @BindView
    Spinner successRatePeriodSpinner;
    @BindView
    LinearListView ritualsSuccessRateList;
    @BindView
    LinearListView monthlyListView;
    @BindView
    LinearLayout statContainer;
    @BindView
    ViewStub statEmptyView;
    @BindView
    CardView monthlyViewContainer;
    @BindView
    TextView monthlyViewMonth;
    //endregion

    //region Fields
    @State
    boolean emptyState = false;
    public RitualProgressPresenter presenter;
    /**
     * Starts as WEEK to match the spinner's default index 0, so the first selection event triggers
     * no refresh.
     */
    public StatPeriod selectedPeriod = StatPeriod.WEEK;
    public RitualSuccessRateAdapter successRateAdapter;
    /**
     * Created once in onCreate, so the same lists back the adapters rebuilt on each onCreateView.
     * The show methods clear and refill them in place.
     */
    public ArrayList successRateItems;
    public ArrayList monthlyItems;
    public RitualMonthViewAdapter monthlyAdapter;
    public Clock clock;
    public AppDateTime calendarHelper;
    public Picasso picasso;
    public Unbinder unbinder;
    //endregion

    @Override
    public final void onHiddenChanged(boolean hidden){
        if(!hidden && emptyState && presenter != null){
            // In empty state, reload to refresh the data
            presenter.loadProgress(selectedPeriod);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends the activity's component with a ContinuationAdapter for this fragment. The
        // presenter comes from that component, while picasso and clock come from the app component
        // behind it.
        ContinuationSubcomponentImpl activityComponent = ((ActivityComponent) ActivityComponentFactory.from(
                getActivity())).plus(new ContinuationAdapter(this));
        this.presenter = activityComponent.statPresenterProvider.get();
        AppComponentImpl appComponent = activityComponent.appComponent;
        this.picasso = appComponent.picassoProvider.get();
        this.clock = appComponent.clockProvider.get();
        this.calendarHelper = new AppDateTime();
        successRateItems = new ArrayList<>();
        monthlyItems = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stat, container, false);
        // The unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.a(view,this);
        presenter.attachView(this);

        // Start of the current normalized day. It is the monthly adapter's month until
        // showAldeVan replaces it.
        DateTime dateTime = calendarHelper.normalize(clock.now()).withTimeAtStartOfDay();
        timelineContainer.setOnClickListener(new SwitchClickListener(this, 19));

        successRateAdapter = new RitualSuccessRateAdapter(getActivity(),successRateItems);
        ritualsSuccessRateList.setAdapter(successRateAdapter);
        ritualsSuccessRateList.setOnItemClickListener(new CallbackDispatcher(this, 25));
        // The order of the three labels must match the switch in onItemSelected: 0 is week, 1 is
        // month and 2 is quarter.
        ArrayAdapter successRateSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item_stat,
            Arrays.asList(getString(R.string.stat_period_week), getString(R
            .string.stat_period_month), getString(R.string.stat_period_quarter)));
        successRateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        successRatePeriodSpinner.setAdapter(successRateSpinnerAdapter);
        successRatePeriodSpinner.setSelection(DEFAULT_PERIOD_INDEX);
        successRatePeriodSpinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A position outside 0 to 2 falls back to WEEK. Only a changed period calls
                    // refreshRituals, so reselecting the same entry, or the initial selection at
                    // index 0, does nothing.
                    StatPeriod newSelectedPeriod = StatPeriod.WEEK;
                    switch(position) {
                        case 0:
                            newSelectedPeriod = StatPeriod.WEEK;
                            break;
                        case 1:
                            newSelectedPeriod = StatPeriod.MONTH;
                            break;
                        case 2:
                            newSelectedPeriod = StatPeriod.QUARTER;
                            break;
                    }
                    if(newSelectedPeriod != selectedPeriod){
                        selectedPeriod = newSelectedPeriod;
                        presenter.refreshRituals(selectedPeriod);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    ;
                }
            }
        );

        b_2 monthFormatter = a_2.b(getString(R.string.month_format));
        String month = monthFormatter.f(clock.now());
        monthlyViewMonth.setText(month);
        // The adapter starts on dateTime and shares monthlyItems with showAldeVan, which refills
        // that list.
        monthlyAdapter = new RitualMonthViewAdapter(picasso, getActivity(),monthlyItems,dateTime);
        monthlyListView.setAdapter(monthlyAdapter);
        monthlyListView.setOnItemClickListener(new MultiplexedCallback(this, 20));
        // Loading comes last, after the adapters used by the show callbacks have been created.
        presenter.loadProgress(selectedPeriod);
        return view;
    }

    @Override
    public final void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
        presenter.detachView(this);
    }

    @Override
    public final void showLoading() {
        // Hides the success-rate card; showProgressSummary makes it visible again.
        successRateContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        Ln.i("StatFragment","Not implemented for Android");
    }

    @Override
    public final void showError() {
        Ln.i("StatFragment","hideCreedCard() not implemented for Android");
    }

    @Override
    public final void showTitle() {
        // Hides the monthly card; showAldeVan shows it again.
        monthlyViewContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showSubtitle() {
        // emptyState is kept across state restore by @State, and onHiddenChanged reads it. The
        // bottom bar is hidden only when the host activity implements MainScreenView, and making
        // the ViewStub visible inflates its layout the first time.
        emptyState = true;
        MainScreenView mainScreenView = (getActivity() instanceof MainScreenView) ? (MainScreenView) getActivity() :null;
        if(mainScreenView!=null){
            mainScreenView.hideBottomBar();
        }
        statEmptyView.setVisibility(View.VISIBLE);
        statContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showRetry() {
        Ln.i("StatFragment","showGoldenTriangle() not implemented for Android");
    }

    @Override
    public final void showCompleted() {
        Ln.i("StatFragment","showCreedCard() not implemented for Android");
    }

    @Override
    public final void showContent() {
        // Reverses showSubtitle: clears emptyState, restores the bottom bar and swaps back to
        // statContainer.
        emptyState = false;
        MainScreenView mainScreenView = (getActivity() instanceof MainScreenView) ? (MainScreenView) getActivity() :null;
        if(mainScreenView!=null){
            mainScreenView.showBottomBar();
        }
        statEmptyView.setVisibility(View.GONE);
        statContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmptyState() {
        timelineContainer.setVisibility(View.GONE);
        // The cast assumes successRateContainer sits in a LinearLayout and fails otherwise. The 6
        // dp margin is converted to pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) successRateContainer.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(6.0f);
    }

    @Override
    public final void showProgressList(List<ImmutablePair<Ritual, Float>> progressList) {
        // Clearing and refilling keeps the same list object the adapter holds, so
        // notifyDataSetChanged re-sorts and redraws it.
        successRateItems.clear();
        successRateItems.addAll(progressList);
        successRateAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showProgressSummary(List<ImmutablePair<Ritual, Float>> progressSummary) {
        successRateItems.clear();
        successRateItems.addAll(progressSummary);
        // Unlike showProgressList, this also reveals the card that showLoading hid.
        successRateContainer.setVisibility(View.VISIBLE);
        successRateAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showAldeVan(List<RitualCompletionStats> aldeVan, DateTime
        currentMonth) {
        monthlyItems.clear();
        monthlyItems.addAll(aldeVan);
        monthlyViewContainer.setVisibility(View.VISIBLE);
        // month is set before notifying so that every row redraws against the new month.
        monthlyAdapter.month = currentMonth;
        monthlyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showRitualStats(final List<RitualProgressPresenterImpl
        .ProgressionSnapshot> ritualStats, final DateTime month) {
        timelineContainer.setVisibility(View.VISIBLE);
        // Writes the timeline's fields directly. The adapter is replaced only for a non-null list;
        // otherwise the previous adapter stays.
        timelineView.rituals = ritualStats;
        timelineView.day = month.withTimeAtStartOfDay();
        Collections.sort(timelineView.rituals, timelineView.comparator);
        if (ritualStats != null) {
            timelineView.adapter = new TimelineView.TimelineTodayAdapter(timelineView.picasso,
                timelineView.getContext(), ritualStats, month);
        }
        timelineView.refresh();
        timelineView.setDay(month);
        Collections.sort(timelineView.rituals, timelineView.comparator);
        timelineView.refresh();
    }

    @Override
    public final String getScreenName2() {
        return "StatFragment";
    }

    @Override
    public final String getScreenName() {
        // Both screen-name methods return the same fixed name.
        return "StatFragment";
    }

}
