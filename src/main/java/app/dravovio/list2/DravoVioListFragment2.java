package app.dravovio.list2;

import androidx.recyclerview.widget.LinearLayoutManager;

import onboarding.OnboardingFragment;

/**
 * The skill track list screen that DravoVioListActivity and the onboarding's all-journeys step
 * show: a plain vertical list. Its
 * scrolling changes nothing beyond what the base class does.
 */
public final class DravoVioListFragment2 extends DravoVioListFragment implements OnboardingFragment {

    @Override
    public final String getScreenName2() {
        return getScreenName();
    }

    @Override
    public final void initViews() {
        // onCreateView reads the layout manager back right after this call.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void onScrolledDown() {
    }

    @Override
    public final void onScrolledUp() {
    }
}
