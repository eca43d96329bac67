/*
 * Gets a presenter in onCreate and builds and binds its views in onCreateView. It then attaches
 * itself to the presenter and asks it to load. The presenter answers through showJourneyProgress
 * or hideJourneyProgress, and both of those expect onCreateView to have bound the views already.
 * onDestroyView detaches the fragment before its views go away, so the presenter no longer calls
 * back into them.
 */
package app.ui.journey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.dravovio.progress.DravoVioProgress;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.journey.BaseJourneyPresenter;
import app.journey.JourneyView;
import app.ui.dispatch.ContinuationAdapter;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.data.Dravovio;

/**
 * The main screen's JOURNEY tab: the progress of the current skill track (its title, subtitle and
 * how many of its levels are completed), as the journey presenter loads it. The tab refreshes it
 * through MainTabsFragment.refreshJourneyFragment.
 */
public class JourneyFragment extends BaseFragment implements JourneyView {

    /**
     * A presenter assigned before onCreate is kept. Otherwise onCreate fills it in, and
     * onCreateView and onDestroyView skip their presenter calls while it is still null.
     */
    public BaseJourneyPresenter presenter;
    public View progressSection;
    public TextView titleView;
    public TextView subtitleView;
    public ProgressBar progressBar;
    public TextView levelsView;

    @Override
    public String getScreenName() {
        return "JourneyFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the activity's component unless one was handed in.
        if (presenter == null) {
            // The subcomponent is created with this fragment wrapped in a ContinuationAdapter. The
            // presenter itself comes from the subcomponent's activityComponent provider.
            ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                    .plus(new ContinuationAdapter(this));
            presenter = component.activityComponent.journeyProgressPresenterProvider.get();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey, container, false);
        progressSection = view.findViewById(R.id.journey_progress_section);
        titleView = view.findViewById(R.id.journey_title);
        subtitleView = view.findViewById(R.id.journey_subtitle);
        progressBar = view.findViewById(R.id.journey_progress_bar);
        levelsView = view.findViewById(R.id.journey_levels_text);
        // Attaching comes before loading, so the presenter already has a view to call back when
        // the progress arrives.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.loadJourneyProgress();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView(this);
        }
        super.onDestroyView();
    }

    @Override
    public void showJourneyProgress(Dravovio dravoVio, List levels, DravoVioProgress dravoVioProgress) {
        titleView.setText(dravoVio.getTitle());
        subtitleView.setText(dravoVio.getSubtitle());
        // The float is rounded to the nearest whole value, so 42.6 becomes 43 and 42.4 becomes 42.
        progressBar.setProgress(Math.round(dravoVioProgress.getProgressAsFloat()));
        levelsView.setText(getString(R.string.journey_levels_completed, dravoVioProgress.getCompletedSkillLevels(),
                dravoVioProgress.getTotalSkillLevels()));
        // The section becomes visible only after its texts and bar are set.
        progressSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideJourneyProgress() {
        // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
        progressSection.setVisibility(View.GONE);
    }
}
