package co.sylavik.app.ui.screen.main;

import android.view.View;

import app.ui.tabs.MainTabsFragment;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/**
 * MainActivity's tabs as the screens and dialogs around it drive them: back to the home tab,
 * refresh of the tabs' content, and the views that snackbars and delayed work attach to.
 */
public final class TabNavigator {
    public final MainActivity activity;
    public final MainTabsFragment tabs;

    public TabNavigator(MainActivity activity, MainTabsFragment tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    /** Back to the home tab, without the selection counting as a tap. */
    public void reset() {
        tabs.selectTabSilently(Tab.HOME);
    }

    /** Reloads what the journey and coaching tabs show. */
    public void refresh() {
        tabs.refreshJourneyFragment();
        tabs.refreshCoachingStat();
    }

    /** Brings the tabs' tutorial up to date with the step it is at. */
    public void invalidate() {
        tabs.refreshTutorial();
    }

    /** The view that holds the tabs' content. */
    public View getContainer() {
        return activity.findViewById(R.id.main_tabs_container);
    }

    /** The tab selected now (null before the first selection). */
    public TabsState getTabsState() {
        return new TabsState(new Selection(tabs.getTabsPresenter().tabSelection.selectedTab));
    }

    /** The tabs' state as read at one moment. */
    public static final class TabsState {
        public final Selection selection;

        public TabsState(Selection selection) {
            this.selection = selection;
        }
    }

    /** The selected tab. */
    public static final class Selection {
        public final Tab tab;

        public Selection(Tab tab) {
            this.tab = tab;
        }
    }

    /** The home tab, whose content is the Today list that tips and tours point into. */
    public CurrentTab getCurrentTab() {
        return new CurrentTab(new TabContent(tabs.getHomeFragment().binding.topImageRecyclerViewWrapper));
    }

    /** A tab and the content it shows. */
    public static final class CurrentTab {
        public final TabContent tabContent;

        public CurrentTab(TabContent tabContent) {
            this.tabContent = tabContent;
        }
    }

    /** A tab's content: the list under its top image. */
    public static final class TabContent {
        public final TopImageRecyclerViewWrapper topImageWrapper;

        public TabContent(TopImageRecyclerViewWrapper topImageWrapper) {
            this.topImageWrapper = topImageWrapper;
        }
    }

    /** The view that snackbars are shown in. */
    public View getSnackbarView() {
        return activity.findViewById(R.id.main_root);
    }
}
