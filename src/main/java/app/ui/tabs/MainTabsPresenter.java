/*
 * Drives the main screen's bottom bar. As a TabsView it receives tab lists, labels, icons and
 * tooltip requests from a TabsPresenter and draws them on the BottomNavigationView. On each
 * selection it swaps the shown fragment in the activity's FragmentManager. subscribe must run
 * first: it injects dependencies, binds the TabsSelectionManager to a host, listens to the bar and
 * attaches to the presenter, and unsubscribe undoes the attachment and the host.
 * TabsSelectionManager holds the available tabs and the selected tab, and applyTabs re-resolves
 * the selection once restoring is done. Fragments are tagged with their tab name and are created
 * on first need.
 */
package app.ui.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.f2_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.binding2.BottomNavigationBinding;
import app.camera.impl.Strings;
import app.feed.postlist.PostListFragment;
import app.habit.background.SwitchFunction;
import app.today2.TodayViewBase;
import app.ui.journey.JourneyFragment;
import app.ui.misc.AccountFragment;
import app.ui.shared.ColorUtils;
import app.ui.today.TodayFragment;
import journal.ui.JournalFragment;

import bottomnav.BadgeVisibilityAction;
import bottomnav.BottomNavigationTabView;
import bottomnav.ReselectableTab;
import bottomnav.TabItem;

import editorial.EditorialFragment;
import editorial.EditorialInitParams;

import web.WebFragment;

import tooltip.TutorialBuilder;

import androidx.core.view.ViewCompat;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.circles.feed.AggregatedFeedFragment;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingFragment;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatFragment;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;

import tabs.TabsPresenter;
import tabs.TabsView;
import tabs.TooltipResult;

public final class MainTabsPresenter extends ChainNode implements BottomNavigationView.OnTabSelectionListener, TabsView {
    public AnalyticsTracker analytics;
    public TabTitleProvider customTabStyles;
    public TabsSelectionManager tabSelection;

    public TutorialHomeStepController homeTutorial;

    /**
     * Not set in this class; applyTabs re-resolves the selection only when this is true.
     */
    public boolean isRestored = false;

    /** The start asked for the circles tab (MainActivity's openCircleTab): selected once the tabs hold it. */
    public boolean openCircleTab;

    public int defaultColor = ColorUtils.parseColor(0, "#005ea1");

    /**
     * Lets only one showTabList compare and apply at a time.
     */
    public final Object lock = new Object();

    public tooltips.TooltipHelper tooltipHelper;

    /**
     * Handed only to a newly created JOURNAL fragment; selectTabSilently and a tooltip click clear
     * it.
     */
    public Bundle pendingArguments;

    /**
     * Set when a tab tooltip is shown and cleared by TabTooltipCallback's onHidden or onCancel.
     * While it is true, further requests are answered with PRESENTING_ANOTHER_TOOLTIP.
     */
    public boolean tooltipShowing = false;

    public TabsPresenter presenter;

    public MainTabsPresenter() {
        super(0);
    }

    @Override
    public final boolean accepts(TriggeredEvent triggeredEvent) {
        // Like TopNavigationPresenter, never accepts: dispatchEvent forwards events to the next node.
        return false;
    }

    @Override
    public final void showTabs() {
        MainActivity activity = getActivity();
        Intent intent = new Intent(activity, WelcomeCirclesActivity.class);
        // The result comes back to the activity under request code 34.
        getActivity().startActivityForResult(intent, 34);
    }

    @Override
    public final void onTabReselected(Tab tab) {
        // A fragment created by this call is not resumed, so only a fragment that is already live
        // is told it was reselected.
        Fragment fragment = getOrCreateFragment(tab);
        if (fragment instanceof ReselectableTab && fragment.isResumed()) {
            ((ReselectableTab) fragment).onReselected();
        }
    }

    @Override
    public final void setTabsEnabled(boolean enabled) {
        View view = getBinding().bottomNavigationView;
        // 0 is View.VISIBLE and 8 is View.GONE, so a disabled bar takes no layout space.
        view.setVisibility(enabled ? 0 : 8);
    }

    @Override
    public final void hideBadges() {

    }

    @Override
    public final void selectTab() {
        showSelectedTab(tabSelection.selectedTab);
    }

    @Override
    public final void showSelectedTab(Tab tab) {
        Ln.i("BottomNavigation", "Tab selected %s", tab);
        // The presenter hears of each selection (TabsSelectionManager.select, onTabSelected) and
        // echoes it back here: the tab already shown is not selected again, nor is a tab that only
        // runs its action (not switchable: the shown tab stays).
        if (tab.isSwitchable() && tab != tabSelection.selectedTab) {
            tabSelection.select(tab);
        }
    }

    @Override
    public final void showTabLabels(Map<Tab, String> customTabNames) {
        TabTitleProvider provider = customTabStyles;
        LinkedHashMap tabNames = provider.titleCache;
        // The cached titles are replaced, not merged, so a tab missing from the new map loses its
        // custom name.
        tabNames.clear();
        tabNames.putAll(customTabNames);
        Collection collection = customTabNames.keySet();
        List tabs = tabSelection.availableTabs;
        // Redraws only when a labelled tab is on the bar. For example, labels for HOME with
        // available tabs [HOME, JOURNEY] redraw the bar; labels only for WEB are stored and wait
        // for the next applyTabs.
        if (tabs != null && collection.stream().anyMatch(new ListContainsPredicate(tabs, 0))) {
            applyTabs(tabs);
        }
    }

    public final void subscribe() {
        MainActivity activity = getActivity();
        // The activity component must exist before it can inject into this presenter.
        activity.setupActivityComponent();
        activity.activityComponent.injectFeedbackHolder(this);
        TabsSelectionManager selection = tabSelection;
        MainTabsSelectionHost hostCallback = new MainTabsSelectionHost(this);
        // Clearing the tabs makes the first showTabList after refresh always apply its list.
        selection.availableTabs = null;
        selection.host = hostCallback;
        getBinding().bottomNavigationView.listeners.add(this);
        // The view and host are wired before refresh, so the presenter's first callbacks find them
        // ready.
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public final void showTabList(List customTabs) {
        synchronized (lock) {
            // A list this screen's bar already draws is not reapplied while the selection holds tabs,
            // which avoids re-running tab setup and selection resolution. The bar is asked, not the
            // selection: that is shared by every main screen, and another's presenter may have given
            // it the list first.
            List drawnTabs = getBinding().bottomNavigationView.currentTabs.stream().map(new lists.ItemMapper(2)).collect(Collectors.toList());
            // A null selection list means nothing has been applied since subscribe, so the list is
            // drawn even if the bar matches it.
            if (tabSelection.availableTabs == null || !CollectionUtils.listsEqual(drawnTabs, customTabs)) {
                applyTabs(customTabs);
            }
        }
    }

    @Override
    public final void showTabBadge(Tab tab, String badgeText, boolean isVisible) {
        List availableTabs = tabSelection.availableTabs;
        BottomNavigationView view = getBinding().bottomNavigationView;
        List<TabItem> tabItems = view.currentTabs;
        Optional optional;
        // A negative result from f2_2.j is treated as the tab not being on the bar.
        if (f2_2.j(tabItems, tab) < 0) {
            Ln.e("SimpleBottomNavigationView", "Cannot get tab %s, tab is not available", tab);
            optional = Optional.empty();
        } else {
            Optional<BottomNavigationTabView> tabOptional = view.findTabView(tab);
            if (tabOptional.isPresent()) {
                optional = Optional.of(tabOptional.get().getView());
            } else {
                optional = Optional.empty();
            }
        }
        // Checks run in order: a tooltip already showing, then the tab already selected, then the
        // tab being available and drawn. Each outcome is reported back to the presenter.
        if (tooltipShowing) {
            presenter.onTooltipResult(TooltipResult.PRESENTING_ANOTHER_TOOLTIP);
        } else if (tab == tabSelection.selectedTab) {
            presenter.onTooltipResult(TooltipResult.ALREADY_SELECTED);
        } else if (availableTabs != null && availableTabs.contains(tab) && optional.isPresent()) {
            View anchor = (View) optional.get();
            // Set before the tooltip is built, so a request arriving meanwhile is refused.
            tooltipShowing = true;
            TabTooltipCallback callback = new TabTooltipCallback(this, tab);
            TutorialBuilder builder = new TutorialBuilder(getActivity());
            builder.targetView = anchor;
            builder.targetPadding = 56;
            builder.text = badgeText;
            builder.delay = 500;
            builder.overlayColorRes = R.color.black_0_pc_70;
            builder.dismissOnTargetClick = true;
            // isVisible decides whether the tab is highlighted under the overlay.
            builder.highlightTarget = isVisible;
            builder.backgroundColorRes = R.color.dark_hot_pink;
            builder.listener = callback;
            builder.build().show(getActivity());
        } else {
            presenter.onTooltipResult(TooltipResult.TAB_MISSING);
        }
    }

    @Override
    public final void onTabSelected(Tab tab, boolean causedByClick) {
        Ln.d("BottomNavigation", "Tab selected: %s, causedByClick: %s", tab, Boolean.valueOf(causedByClick));
        if (tab.isSwitchable()) {
            // The selection is stored before the menu is invalidated, so the rebuilt menu sees the
            // new tab.
            tabSelection.selectedTab = tab;
            // The top bar's create-ritual item shows on Home only (TopBarMenuController.updateCreateRitual).
            getActivity().invalidateOptionsMenu();
            Fragment fragment = getOrCreateFragment(tab);
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            supportFragmentManager.w(true);
            supportFragmentManager.C();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.g(R.animator.tab_entry, R.animator.tab_exit);
            // Every other fragment the manager holds is passed to p; the chosen fragment is passed
            // to s if already added, or else added with d into the container.
            for (Fragment fragment1 : supportFragmentManager.c.f()) {
                if (!fragment1.equals(fragment)) {
                    transaction.p(fragment1);
                }
            }
            if (fragment.isAdded()) {
                transaction.s(fragment);
            } else {
                // The fragment is tagged with the tab name, which is the tag findFragment and
                // getOrCreateFragment look up.
                transaction.d(R.id.container, fragment, tab.name(), 1);
            }
            transaction.k();
            TutorialHomeStepController tutorial = homeTutorial;
            // The home tutorial blocks the screen only on tabs that still have pending steps.
            if (tutorial.pendingSteps.contains(tab)) {
                tutorial.addBlockingView();
            } else {
                tutorial.removeBlockingView();
            }
            getActivity().overlayController.collapseFabMenu();
            // The main button, bubble and offer follow the tab: hidden off Home, drawn again on it.
            getActivity().overlayController.refreshIfAttached();
            BottomNavigationBinding binding = getBinding();
            ViewCompat.setElevation(binding.overlayView, 0.0F);
            if (causedByClick) {
                // Only selections made by a click are tracked.
                analytics.trackEventWithProperties("Bottom Navigation Tab Clicked", new AnalyticsEvent.EventParams("Name", tab.name()));
            }
        } else {
            // A tab that is not switchable only runs its action, and the selected tab and
            // fragments stay as they are.
            presenter.onTabAction(tab);
        }
        // The presenter hears of every selection, switchable or not.
        presenter.selectTab(tab);
    }

    @Override
    public final void showTabIcons(Map<Tab, String> customTabIcons) {
        TabTitleProvider provider = customTabStyles;
        LinkedHashMap icons = provider.extras;
        // Replaced, not merged, in the same way as the labels in showTabLabels.
        icons.clear();
        icons.putAll(customTabIcons);
        Collection collection = customTabIcons.keySet();
        List availableTabs = tabSelection.availableTabs;
        if (availableTabs != null && collection.stream().anyMatch(new ListContainsPredicate(availableTabs, 0))) {
            applyTabs(availableTabs);
        }
    }

    public final Optional<Fragment> findFragment(Tab tab) {
        if (tab == null) {
            return Optional.empty();
        }
        String tabName = tab.name();
        // B looks up the fragment by its tag; when none has that tag, the result is empty.
        return Optional.ofNullable(getActivity().getSupportFragmentManager().B(tabName));
    }

    public final void unsubscribe() {
        presenter.detachView(this);
        TabsSelectionManager selection = tabSelection;
        // Clearing the list here makes the next subscribe start from nothing.
        selection.availableTabs = null;
        selection.host = null;
    }

    @Override
    public final void hideTabs() {
        // This no-op only logs.
        Ln.i("BottomNavigation", "Not implemented for Android");
    }

    @Override
    public final void setTabBadgeVisible(Tab tab, boolean showBadge) {
        BottomNavigationView view = getBinding().bottomNavigationView;
        List<TabItem> tabItems = view.currentTabs;
        if (f2_2.j(tabItems, tab) < 0) {
            Ln.w("SimpleBottomNavigationView", "Cannot set badge state for tab %s, tab is not visible anymore", tab);
        } else {
            view.findTabView(tab).ifPresent(new BadgeVisibilityAction(showBadge));
        }
    }

    @Override
    public final void showLoading() {
        Ln.i("BottomNavigation", "Not implemented for Android");
    }

    @Override
    public final String getScreenName() {
        return "BottomNavigation";
    }

    public final void applyTabs(List<Tab> tabs) {
        // Each tab is mapped to a bar item through SwitchFunction; the bar is given the list
        // before the emptiness check.
        List mappedTabs = (List) tabs.stream().map(new SwitchFunction(this, 1)).collect(Collectors.toList());
        getBinding().bottomNavigationView.setTabs(mappedTabs);
        TabsSelectionManager selection = tabSelection;
        // Selection state is changed under the manager's own lock.
        synchronized (selection.lock) {
            if (!tabs.isEmpty()) {
                selection.availableTabs = tabs;
                SelectionHost host = selection.host;
                // Re-resolve the selection only once the owner has been restored
                if (host != null && ((MainTabsSelectionHost) host).owner.isRestored) {
                    Ln.v("TabsSelectionManager", "resolveNewTabSelection caused by onTabsChanged");
                    // A null result leaves the current selection unchanged.
                    Tab tab = TabsSelectionManager.resolveTab(selection, tabs);
                    if (tab != null) {
                        selection.select(tab);
                    }
                    // Whichever of CIRCLES and CIRCLES_WELCOME the tabs hold.
                    Tab circles = tabs.contains(Tab.CIRCLES) ? Tab.CIRCLES : Tab.CIRCLES_WELCOME;
                    // The flag is cleared once it is honoured, so later tab lists do not jump back
                    // to circles. For example, a list holding CIRCLES_WELCOME but not CIRCLES
                    // selects CIRCLES_WELCOME.
                    if (openCircleTab && tabs.contains(circles)) {
                        openCircleTab = false;
                        selection.select(circles);
                    }
                }
            } else {
                // An empty list leaves the available tabs and the selection unchanged.
                throw new IllegalStateException("empty list of tabs is not allowed".toString());
            }
        }
    }

    /**
     * Returns the fragment tagged with the tab's name, or builds a new one that is not yet added;
     * onTabSelected adds it. Only JOURNAL receives pendingArguments, which may be null.
     */
    public final Fragment getOrCreateFragment(Tab tab) {
        Optional<Fragment> optional = findFragment(tab);
        if (optional.isPresent()) {
            Ln.d("BottomNavigation", "Reusing existing fragment: %s", optional.get().getClass().getSimpleName());
            return optional.get();
        }
        Ln.d("BottomNavigation", "Creating a new fragment for tab %s", tab);
        Bundle pendingBundle = pendingArguments;
        Fragment fragment;
        switch (tab) {
            case HOME:
                fragment = new TodayFragment();
                // Home always gets a fresh empty bundle, never the pending arguments.
                fragment.setArguments(new Bundle());
                break;
            case ROUTINES:
            case CENTRAL:
            case CIRCLES_WELCOME:
            case JOURNEYS:
            case SPHERE:
                // These tabs have no fragment and throw if one is asked for.
                throw new IllegalStateException(Strings.concat("ILLEGAL_TAB ", tab.name()));
            case COACHING:
                fragment = new StatFragment();
                break;
            case JOURNEY:
                fragment = new JourneyFragment();
                break;
            case COMMUNITY:
                fragment = new AccountFragment();
                break;
            case DISCUSSION:
                fragment = new PostListFragment();
                break;
            case TRAINING:
                fragment = FastTrainingFragment.newInstance(13, true, true);
                break;
            case EDITORIAL: {
                // The main editorial tab uses the shared Main params.
                EditorialInitParams.Main params = EditorialInitParams.Main.INSTANCE;
                fragment = new EditorialFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_INIT_PARAMS", params);
                fragment.setArguments(bundle);
                break;
            }
            case EDITORIAL_1: {
                // EDITORIAL_1 and EDITORIAL_2 pass their own tab name, so each opens its own
                // editorial content.
                String tabName = tab.name();
                EditorialInitParams.ForTab params2 = new EditorialInitParams.ForTab(tabName);
                fragment = new EditorialFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("EXTRA_INIT_PARAMS", params2);
                fragment.setArguments(bundle2);
                break;
            }
            case EDITORIAL_2: {
                String tabName2 = tab.name();
                EditorialInitParams.ForTab params3 = new EditorialInitParams.ForTab(tabName2);
                fragment = new EditorialFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("EXTRA_INIT_PARAMS", params3);
                fragment.setArguments(bundle3);
                break;
            }
            case WEB:
                fragment = new WebFragment();
                break;
            case CIRCLES:
                fragment = new AggregatedFeedFragment();
                break;
            case JOURNAL:
                fragment = new JournalFragment();
                fragment.setArguments(pendingBundle);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }
}
