/*
 * Drives the main screen's toolbar and tab area as the TopBarView of a TopBarPresenterBase.
 * initToolbar injects the dependencies, configures the toolbar, registers this object with the
 * bottom navigation, feature flags and user storage, attaches it to the tab presenter and gives
 * the content frame to the TabContainer, while releaseToolbar removes the storage, feature and
 * presenter registrations. Many callbacks end in invalidateOptionsMenu so the menu is rebuilt from
 * TopBarMenuController's state, and onTabSelected swaps content views, sets the title and shows or
 * hides the app bar. The Boolean fields transparentToolbar and bottomNavVisible cache the last
 * applied view state, with null meaning none applied yet.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatActivity;
import co.sylavik.app.ui.screen.notification.feed.CyvoNiaActivity;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import editorial.EditorialTabView;

import handlers.SwitchHandler;

import kotlin.jvm.internal.Intrinsics;

import layouts.MainScreenBinding;

import app.storage.Storage;
import app.storage.UserStorage;

import app.ui.streak.StreakCounterView;

import app.time.Clock;

import topbar.TopBarPresenterBase;
import topbar.TopBarView;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public final class TopNavigationPresenter extends ChainNode
        implements TopBarView, BottomNavigationView.OnTabSelectionListener, Feature.FeatureListener, Storage.Listener {
    public static final int GRAY_COLOR = ColorUtils.parseColor(0, "#8b8b8b");
    /**
     * Tracks the app bar visibility last set by onTabSelected: TRUE visible, FALSE invisible, null
     * before the first switchable tab selection.
     */
    public Boolean bottomNavVisible;
    public Clock clock;
    /**
     * resetToolbarStyle only does work when this is null or TRUE, so once it is FALSE repeated
     * resets are skipped.
     */
    public Boolean transparentToolbar;
    public Feature featureFlags;
    public TabContainer tabContainer;
    public TopBarMenuController menuController;
    public UserStorage userStorage;
    public TabTitleProvider tabTitleResolver;
    public TopBarPresenterBase tabPresenter;

    public TopNavigationPresenter() {
        super(0);
    }

    @Override
    public final boolean accepts(TriggeredEvent triggeredEvent) {
        // Never claims an event, so dispatchEvent always forwards to the next chained node when
        // one is linked.
        return false;
    }

    /**
     * Injection must run first. featureFlags, userStorage, tabPresenter and tabContainer are
     * injected and used below.
     */
    public final void initToolbar() {
        MainActivity activity = getActivity();
        activity.setupActivityComponent();
        activity.activityComponent.inject(this);
        AppCompatActivity appCompatActivity = getActivity();
        Toolbar toolbar = (Toolbar) appCompatActivity.findViewById(R.id.toolbar);
        // The toolbar must become the support action bar first, or getSupportActionBar could
        // return null and the not-null check below would throw.
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.n(false);
        supportActionBar.s(false);
        supportActionBar.p(true);
        supportActionBar.v();
        // -16777216 is opaque black (0xFF000000) and the -1 applied to the app bar below is opaque
        // white, the same opaque style resetToolbarStyle restores.
        toolbar.setTitleTextColor(-16777216);
        int insetStart = DisplayUtils.dpToPx(16);
        // The start inset becomes 16dp converted to pixels, while the current end inset is kept.
        toolbar.setContentInsetsRelative(insetStart, toolbar.getContentInsetEnd());
        getBinding().appBar.setBackgroundColor(-1);
        transparentToolbar = false;
        MainScreenBinding binding = getBinding();
        SwitchHandler switchHandler = new SwitchHandler(this, 2);
        ViewUtils.applyWindowInsets(binding.appBar, switchHandler);
        // From here on this object gets tab, feature and storage callbacks, so the injected fields
        // above must already be set.
        getBinding().bottomNavigation.listeners.add(this);
        featureFlags.addListener(this);
        userStorage.store.addListener(this);
        tabPresenter.attachView(this);
        TabContainer tabContainer = this.tabContainer;
        MainScreenBinding binding2 = getBinding();
        tabContainer.getClass();
        FrameLayout frameLayout = binding2.content;
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        // onTabSelected reads this container, so selecting a tab before initToolbar throws
        // Kotlin's uninitialized-property exception.
        tabContainer.container = frameLayout;
    }

    public final void releaseToolbar() {
        userStorage.store.removeListener(this);
        featureFlags.removeListener(this);
        tabPresenter.detachView(this);
    }

    public final void resetToolbarStyle() {
        Boolean transparent = this.transparentToolbar;
        // Runs only when the style is unknown or transparent, so repeated calls on an opaque
        // toolbar do nothing.
        if (transparent == null || transparent.booleanValue()) {
            this.transparentToolbar = Boolean.FALSE;
            getBinding().appBar.setBackgroundColor(-1);
            Toolbar toolbar = getBinding().toolbar;
            toolbar.setTitleTextColor(-16777216);
            this.menuController.getClass();
            // The streak counter is found by view tag, so it is updated only if one was added to
            // the toolbar.
            StreakCounterView streakCounterView = (StreakCounterView) toolbar.findViewWithTag("streakCounterTag");
            if (streakCounterView != null) {
                streakCounterView.setTransparentToolbar(false);
            }
            // Forces the options menu to be rebuilt after the style change.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public final String getScreenName() {
        return "TopNavigation";
    }

    @Override
    public final void onChanged(String key) {
        // Only these three feature keys affect the menu; all other keys are ignored.
        if ("sphere_features".equals(key) || "sphere_icon".equals(key) || "create_ritual".equals(key)) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public final void showCurrentTab() {
        Ln.i("TopNavigation", "Not implemented for Android", new Object[0]);
    }

    @Override
    public final void showGoldenTriangleIntro() {
        Ln.i("TopNavigation", "Not implemented for Android", new Object[0]);
    }

    @Override
    public final void showGoldenTriangleStats() {
        Ln.i("TopNavigation", "Not implemented for Android", new Object[0]);
    }

    @Override
    public final void showProfileIcon() {
        this.menuController.updateProfileIcon();
    }

    @Override
    public final void hideButtons() {
        // Adds the streak counter to the toolbar through TopBarMenuController.
        this.menuController.addStreakCounter(getBinding().toolbar);
    }

    @Override
    public final void showLoading() {
        Ln.i("TopNavigation", "Not implemented for Android", new Object[0]);
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void update() {
        onRefresh();
    }

    @Override
    public final void onStorageChanged(Storage storage, String key) {
        // Throws NullPointerException for a null key before any comparison.
        key.getClass();
        // Only premium and user_source changes rebuild the menu; other storage keys are ignored.
        if (!key.equals("premium")) {
            if (key.equals("user_source")) {
                getActivity().invalidateOptionsMenu();
            }
        } else {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public final void setButtons(List<TopBarConfig.ButtonConfig> list, Map<TopBarConfig.ButtonType, Boolean> map) {
        Ln.i("TopNavigation", "showExtraButtons() called: %d buttons, %d badge states", Integer.valueOf(list.size()), Integer.valueOf(map.size()));
        TopBarMenuController topBarMenuController = this.menuController;
        topBarMenuController.getClass();
        // Both collections are replaced wholesale rather than merged, so buttons or badge states
        // left out of this call are gone at the next menu build.
        ArrayList extraItems = topBarMenuController.extraItems;
        extraItems.clear();
        extraItems.addAll((Collection) list);
        LinkedHashMap buttonsByType = topBarMenuController.buttonsByType;
        buttonsByType.clear();
        buttonsByType.putAll(map);
        // The menu is not edited directly; invalidating it lets MainActivity rebuild it from
        // extraItems and buttonsByType.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void showCyvoNia() {
        MenuItemHolder deepLinkConfig = this.menuController.triforceItem;
        // No effect while triforceItem is null.
        if (deepLinkConfig != null) {
            deepLinkConfig.setVisible(true);
        }
    }

    @Override
    public final void hideCyvoNia() {
        TopBarMenuController topBarMenuController = this.menuController;
        MainScreenBinding binding = getBinding();
        topBarMenuController.getClass();
        View toolbar = binding.toolbar;
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // Found by tag, so nothing changes when no counter has been added.
        View streakCounter = toolbar.findViewWithTag("streakCounterTag");
        if (streakCounter != null) {
            // The counter also gives up its space.
            streakCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showStats() {
        Context context = getActivity();
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts StatActivity with the main activity as context.
        context.startActivity(new Intent(context, StatActivity.class));
    }

    @Override
    public final void hideStats() {
        Context context = getActivity();
        int defaultState = CyvoNiaActivity.DEFAULT_FLAG;
        MainActivity activity = getActivity();
        Intrinsics.checkNotNullParameter(activity, "context");
        // Opens CyvoNiaActivity with the main activity as context.
        context.startActivity(new Intent(activity, CyvoNiaActivity.class));
    }

    @Override
    public final void setButtonVisible(TopBarConfig.ButtonType buttonType, boolean visible) {
        TopBarMenuController topBarMenuController = this.menuController;
        topBarMenuController.getClass();
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        // The button's badge state, kept by type as setButtons keeps them, so a rebuilt menu
        // (MainActivity.onCreateOptionsMenu) applies it again.
        topBarMenuController.buttonsByType.put(buttonType, visible);
        // Menu item ids of the extra buttons are offset by 1000 from the button type ordinal.
        int menuItemId = buttonType.ordinal() + 1000;
        Stream stream = topBarMenuController.menuItems.stream();
        MenuItemWithBadgePredicate menuItemIdMatcher = new MenuItemWithBadgePredicate(menuItemId);
        // Only the first item with a matching id (and a badge view) is used. If none matches,
        // nothing changes.
        Optional optional = stream.filter(new FilterPredicate(menuItemIdMatcher, 0)).findFirst();
        BadgeVisibilityAction visibilitySetter = new BadgeVisibilityAction(visible);
        // BadgeVisibilityAction runs on the matched item through ActionConsumer; an empty Optional
        // skips it.
        optional.ifPresent(new ActionConsumer(0, visibilitySetter));
    }

    @Override
    public final void onTabSelected(Tab tab, boolean userInitiated) {
        // Non-switchable tabs return before anything else, so neither the content, the presenter
        // nor the title changes for them.
        if (!tab.isSwitchable()) {
            return;
        }
        TabContainer tabContainer = this.tabContainer;
        tabContainer.getClass();
        // Reselecting the current tab skips the view swap but still notifies the presenter and
        // sets the title below.
        if (tab != tabContainer.selectedTab) {
            tabContainer.selectedTab = tab;
            ViewGroup viewGroup = tabContainer.container;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            // The old content is taken before anything is added, so index 0 still refers to the
            // previous tab's view when it is removed below.
            View childAt = viewGroup.getChildAt(0);
            Tab editorial = Tab.EDITORIAL;
            if (tab == editorial) {
                ViewGroup viewGroup2 = tabContainer.container;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("container");
                    throw null;
                }
                LinkedHashMap containers = tabContainer.containers;
                // The editorial view is created once and cached in containers, so returning to the
                // editorial tab reuses the same view instance.
                if (containers.get(editorial) == null) {
                    containers.put(editorial, new EditorialTabView(tabContainer.context));
                }
                Object editorialView = containers.get(editorial);
                Intrinsics.checkNotNull(editorialView);
                // For any other tab nothing is added here; only the previous child is removed
                // below.
                viewGroup2.addView((View) editorialView);
            }
            ViewGroup viewGroup3 = tabContainer.container;
            if (viewGroup3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            viewGroup3.removeView(childAt);
        }
        TopBarPresenterBase topBarPresenterBase = this.tabPresenter;
        clock.now();
        topBarPresenterBase.onTabSelected(tab);
        String title = tabTitleResolver.getTitle(tab);
        // The title comes from tabTitleResolver for the selected tab.
        getActivity().getSupportActionBar().w(title);
        // The community tab hides the app bar with INVISIBLE, which keeps its layout space; every
        // other tab restores the opaque style and shows the bar, and the Boolean cache avoids
        // repeated setVisibility calls.
        if (tab == Tab.COMMUNITY) {
            Boolean visible = this.bottomNavVisible;
            if (visible == null || visible.booleanValue()) {
                this.bottomNavVisible = Boolean.FALSE;
                getBinding().appBar.setVisibility(View.INVISIBLE);
            }
        } else {
            resetToolbarStyle();
            Boolean visible = this.bottomNavVisible;
            if (visible == null || !visible.booleanValue()) {
                this.bottomNavVisible = Boolean.TRUE;
                getBinding().appBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reselecting a tab triggers nothing here.
     */
    @Override
    public final void onTabReselected(Tab tab) {
    }
}
