/*
 * Holds the main screen's bottom-navigation binding and reaches the tab fragments through a
 * MainTabsPresenter that it creates lazily. Its entry points fetch the home fragment, reload the
 * journey or coaching data when those fragments exist, scroll the selected tab to its top, and
 * select a tab with no pending arguments. It also creates the TopNavigationPresenter lazily. Both
 * presenters are given this holder, so they share its activity and binding.
 */
package app.ui.tabs;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import validation.Checks;

import app.binding2.BottomNavigationBinding;
import app.journey.BaseJourneyPresenter;
import app.ui.journey.JourneyFragment;
import app.ui.today.TodayFragment;
import app.today2.TodayView;
import app.util.BindingHolder;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatFragment;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.Optional;

import ritual.progress.RitualProgressPresenter;

public final class MainTabsFragment extends BindingHolder<BottomNavigationBinding> {
    public MainActivity activity;

    public TopNavigationPresenter tutorialController;

    public MainTabsPresenter tabsPresenter;

    public final TodayFragment getHomeFragment() {
        // Creates the home fragment if none is tagged HOME yet; a fragment created this way is not
        // added to the manager here.
        return (TodayFragment) getTabsPresenter().getOrCreateFragment(Tab.HOME);
    }

    public final void refreshJourneyFragment() {
        Optional<Fragment> optional = getTabsPresenter().findFragment(Tab.JOURNEY);
        // The instanceof check also guards against another fragment type stored under the JOURNEY
        // tag.
        if (optional.isPresent() && (optional.get() instanceof JourneyFragment)) {
            BaseJourneyPresenter journeyPresenter = ((JourneyFragment) optional.get()).presenter;
            // The presenter may still be null for a fragment that has not finished setting up, in
            // which case nothing reloads.
            if (journeyPresenter != null) {
                journeyPresenter.loadJourneyProgress();
            }
        }
    }

    public final void refreshTutorial() {
        getTutorialController().update();
    }

    public final void refreshCoachingStat() {
        Optional<Fragment> optional = getTabsPresenter().findFragment(Tab.COACHING);
        if (optional.isPresent()) {
            // The fragment under the COACHING tag is cast to StatFragment with no type check.
            StatFragment fragment = (StatFragment) optional.get();
            RitualProgressPresenter progressPresenter = fragment.presenter;
            if (progressPresenter != null) {
                // Reloads for the period the fragment already has selected, so the user's choice
                // is kept.
                progressPresenter.loadProgress(fragment.selectedPeriod);
            }
        }
    }

    public final void scrollCurrentTabToTop() {
        MainTabsPresenter presenter = getTabsPresenter();
        // When no tab is selected yet, findFragment receives null and returns empty, so nothing
        // scrolls.
        Optional<Fragment> optional = presenter.findFragment(presenter.tabSelection.selectedTab);
        // Only the home tab's fragment can scroll to its top.
        if (optional.isPresent() && (optional.get() instanceof TodayView)) {
            ((TodayView) optional.get()).scrollToTop();
        }
    }

    public final void selectTabSilently(Tab tab) {
        MainTabsPresenter presenter = getTabsPresenter();
        // Pending arguments are cleared so that a JOURNAL fragment created by this selection
        // receives none.
        presenter.pendingArguments = null;
        presenter.tabSelection.select(tab);
    }

    public final TopNavigationPresenter getTutorialController() {
        if (tutorialController == null) {
            tutorialController = new TopNavigationPresenter();
            // As the tabs presenter: the top bar reaches the activity and the binding through this holder.
            tutorialController.value = this;
        }
        return tutorialController;
    }

    public final ConstraintLayout getRootLayout() {
        // Throws with this message when the binding has not been set up yet.
        Checks.requireNotNull(binding, "call initBinding(...) before using binding()");
        ViewDataBinding current = binding;
        return ((BottomNavigationBinding) current).rootLayout;
    }

    public final MainTabsPresenter getTabsPresenter() {
        if (tabsPresenter == null) {
            tabsPresenter = new MainTabsPresenter();
            // The presenter reaches the activity and the binding through this holder.
            tabsPresenter.value = this;
        }
        return tabsPresenter;
    }
}
