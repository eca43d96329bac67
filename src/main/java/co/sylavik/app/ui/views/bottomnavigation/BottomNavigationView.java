/*
 * Shows tab items in a bottom bar by placing them on six prebuilt tab views, and reports taps and
 * programmatic selection to registered listeners. setTabs moves the central tab to the middle,
 * pairs items with views by position, skips a view slot when its central flag does not fit the
 * item, and records the slots left over. setSelected acts only on tabs that are in that list. Taps
 * on the touch area go through a gesture detector, and getTabIndexAt maps a touch x position to a
 * tab index using equal-width slices.
 */
package co.sylavik.app.ui.views.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.f2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.binding2.LayoutSimpleBottomNavigationBinding;

import bottomnav.TabSelectedNotifier;
import bottomnav.BottomNavigationGestureListener;
import bottomnav.BottomNavigationTabView;
import bottomnav.ListAddConsumer;
import bottomnav.TabHolder;
import bottomnav.TabHolderFilter;
import bottomnav.TabItem;

import app.content4.ValueMapper;

import app.database.MiscUtils;

import lists.ItemMapper;

import app.android.ResultMapper;

import app.ui.tabs.FilterPredicate;

import app.ui.today.BooleanArgConsumer;
import app.ui.today.BottomNavConsumer;

import touch.GestureTouchListener;

public class BottomNavigationView extends ConstraintLayout {

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Held in a set, so a listener added twice is kept once, and the order in which listeners are
     * notified is not defined.
     */
    public final HashSet<OnTabSelectionListener> listeners = new HashSet<>();
    public final f2_2 tabsHelper;
    public LayoutSimpleBottomNavigationBinding binding;
    public List<TabHolder> allViewTabs;
    /**
     * Starts empty and immutable; setTabs later stores the caller's own list here, after
     * reordering it in place.
     */
    public List<TabItem> currentTabs = ImmutableList.of();
    /**
     * Null until the first switchable tab is selected.
     */
    public Tab selectedTab;

    public boolean centralTabActive;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsHelper = new f2_2();
        setupView(context);
    }

    /**
     * The order matters, because setTabs pairs tab items with these holders by position, from
     * first to sixth.
     */
    private List<TabHolder> getAllTabs() {
        return Arrays.asList(
                new TabHolder(binding.firstTab),
                new TabHolder(binding.secondTab),
                new TabHolder(binding.thirdTab),
                new TabHolder(binding.fourthTab),
                new TabHolder(binding.fifthTab),
                new TabHolder(binding.sixthTab)
        );
    }

    private void setupView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = (LayoutSimpleBottomNavigationBinding) g_2.d(
                layoutInflater,
                R.layout.layout_simple_bottom_navigation,
                BottomNavigationView.this,
                true,
                null
        );
        // Must run after inflation, since getAllTabs reads the tab views from the binding.
        allViewTabs = getAllTabs();
        GestureDetector tapGestureDetector = new GestureDetector(getContext(), new BottomNavigationGestureListener(this));
        binding.touchArea.setOnTouchListener(new GestureTouchListener(1, this, tapGestureDetector));
    }

    /**
     * Splits the width into equal slices, one per current tab, and returns the slice that holds x.
     * With 4 tabs and a width of 400, x = 250 passes the bounds 100 and 200 and falls under 300,
     * which gives index 2. An x past the last bound gives size - 1, and with no tabs the result is
     * -1.
     */
    public final int getTabIndexAt(MotionEvent event) {
        float x = event.getX();
        float width = getWidth();
        int size = currentTabs.size();
        for (int i = 1; i < size; i++) {
            float aspect = i / (float) size;
            if (x < aspect * width) {
                return i - 1;
            }
        }
        return size - 1;
    }

    public final Optional<BottomNavigationTabView> findTabView(Tab tab) {
        return allViewTabs
                .stream()
                .filter(new TabHolderFilter(tab, 0))
                .map(new ResultMapper(5))
                .findFirst();
    }

    /**
     * True when any current tab item passes the filter built for the given tab.
     */
    public final boolean containsTab(final Tab tab) {
        return currentTabs.stream()
                .filter(new FilterPredicate(tab, 2))
                .map(new ValueMapper(1))
                .findFirst().isPresent();
    }

    public void setTabs(final List<TabItem> tabs) {
        // More than five tabs only logs a message; the method still goes on with the list.
        Ln.ifTrue(tabs.size() > 5)
                .wtf(
                        "SimpleBottomNavigationView",
                        "Current implementation is only prepared to work with 5 tabs at max."
                );
        // A negative index means there is no central tab, and nothing is moved.
        final int centralTabIndex = f2_2.j(tabs, Tab.CENTRAL);
        final int middleIndex = tabs.size() / 2;
        if (centralTabIndex >= 0 && centralTabIndex != middleIndex) {
            TabItem centralTab = tabs.get(centralTabIndex);
            // This changes the caller's list, so that list must support remove and add. With five
            // items and the central one at index 0, it is removed and reinserted at index 2.
            tabs.remove(centralTabIndex);
            tabs.add(middleIndex, centralTab);
        }

        // Items are compared in order with equals; an equal list leaves both the views and
        // currentTabs untouched.
        boolean tabListsAreDifferent = currentTabs.size() != tabs.size();

        if (!tabListsAreDifferent) {
            for (int i = 0; i < currentTabs.size(); i++) {
                if (!currentTabs.get(i).equals(tabs.get(i))) {
                    tabListsAreDifferent = true;
                    break;
                }
            }
        }

        if (tabListsAreDifferent) {
            currentTabs = tabs;

            final boolean centralTabNowActive = containsTab(Tab.CENTRAL);

            centralTabActive = centralTabNowActive;
            List<TabItem> increasedTabs = currentTabs;
            List<TabHolder> increasedViewTabs = allViewTabs;

            final ArrayList<Integer> indexesToRemove = new ArrayList<>();

            int viewItemOffset = 0;
            for (int i = 0; i < increasedTabs.size(); i++) {

                final TabItem itemTab = increasedTabs.get(i);
                // viewItemOffset counts the holders skipped so far, so item i is paired with
                // holder i + offset.
                final TabHolder viewTab = increasedViewTabs.get(i + viewItemOffset);

                // A holder fits when its view's central flag agrees with whether the item is the
                // central tab.
                if ((itemTab.tab == Tab.CENTRAL) == viewTab.view.isCentralTab()) {
                    // TabHolder at this index is matching to one of the required ones.
                    viewTab.tab = itemTab.tab;
                    BottomNavigationTabView view = viewTab.view;
                    view.setTab(itemTab);
                    view.setVisibility(View.VISIBLE);
                } else {
                    // On a mismatch the holder is skipped: i is recorded, the offset grows by one,
                    // and the item goes to the next holder, which this code expects to fit. If
                    // holder 2 were the central view and the items were three plain tabs, item 2
                    // would land on holder 3.
                    indexesToRemove.add(i);
                    viewItemOffset++;
                    final TabHolder nextTabHolder = increasedViewTabs.get(i + viewItemOffset);
                    nextTabHolder.tab = itemTab.tab;
                    BottomNavigationTabView view = nextTabHolder.view;
                    view.setTab(itemTab);
                    view.setVisibility(View.VISIBLE);
                }

                if (increasedTabs.size() - 1 == i) {
                    // It's the last index, now we need to hide all the ones that are after it in
                    // tab view list
                    for (int j = (i + viewItemOffset + 1); j < increasedViewTabs.size(); j++) {
                        // Continuing that example, holders 4 and 5 are recorded here, so the
                        // recorded list ends up as 2, 4, 5.
                        indexesToRemove.add(j);
                    }
                }
            }

            // Each recorded index is passed, in the order it was recorded, to a ListAddConsumer
            // built over the holder list.
            indexesToRemove.forEach(new ListAddConsumer(
                    increasedViewTabs,
                    0
            ));
        }
    }

    public final void setSelected(Tab tab, boolean animated) {
        // Used only for the log line below.
        List<Tab> tabSequence = currentTabs.stream().map(new ItemMapper(2)).collect(Collectors.toList());
        Ln.i(
                "SimpleBottomNavigationView",
                "setSelected called for Tab: %s. Current tab: %s, available: %s",
                tab,
                selectedTab,
                tabSequence
        );
        if (containsTab(tab)) {
            Tab previousTab = selectedTab;

            if (previousTab != tab) {
                // A non-switchable tab leaves selectedTab and the tab views unchanged, but
                // listeners are still told it was picked.
                if (tab.isSwitchable()) {
                    selectedTab = tab;
                    MiscUtils.filterStream(
                            4,
                            allViewTabs.stream()
                    ).forEach(new BooleanArgConsumer(1, this, true));
                }

                listeners.forEach(new TabSelectedNotifier(tab, animated));
            } else {
                // Picking the already selected tab goes to a different consumer instead of the
                // selection notifier.
                listeners.forEach(new BottomNavConsumer(this, animated));
            }

        } else {
            // A tab that is not in currentTabs only logs a message; no listener is called and the
            // selection does not change.
            Ln.wtf(
                    "SimpleBottomNavigationView",
                    "Trying to open [ %s ] Tab while it's not present. Make sure that this tab " +
                            "appears earlier",
                    tab.name()
            );
        }
    }

    public interface OnTabSelectionListener {
        void onTabSelected(Tab tab, boolean animated);

        void onTabReselected(Tab tab);
    }
}
