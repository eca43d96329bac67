/*
 * Serves two roles, chosen by how it is built. As a view action, mode picks one of three
 * renderings: the create-habit item list, the ritual progress screen assembled from captured lists
 * and feature flags, or a ritual detail result followed by analytics tracking. As a function,
 * apply3 takes the day's journal entries, sets the home screen's empty-state title and flag, and
 * starts a background lookup of the entries' configs whose result is combined with the list. The
 * slots mean different things per constructor, so each method reads them by position.
 */
package app.content3;

import androidx.compose.ui.platform.q3_2;

import app.android.ResultMapper;
import app.camera.impl.ActionDispatcher;
import app.coaching.strings.StringProvider;
import dayitem.DayItem;
import app.functional.ThrowingFunction;
import app.habit3.CreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.habit3.HabitItemSource;
import app.journalhome.JournalHomeState;
import app.journalhome.JournalHomeStateImpl;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.ritual.detail.RitualDetailPresenter;
import app.ritual.detail.RitualDetailView;
import app.store.MultiTaskCallable;
import app.task.Capture;
import app.task.Task2;
import text.TextFormatter;
import org.joda.time.LocalDate;
import ritual.progress.RitualProgressPresenterImpl;
import ritual.progress.RitualProgressView;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class JournalUpdateTask
implements ThrowingFunction,
BasePresenter.ViewAction {
    /**
     * accept2 treats 1 as create-habit, 2 as ritual progress and any other value as ritual detail;
     * apply3 ignores it.
     */
    public final int mode;
    public final Object payload;
    public final Object contentSource;
    public final Object secondarySource;
    public final Object thirdSource;
    public final Object tertiarySource;
    /**
     * Its role varies: the optional loading flag in mode 1, the timeline list in mode 2, the user
     * action in the detail mode, and the entries-empty gate in apply3.
     */
    public final Capture flagSource;

    /**
     * General form used for apply3 and the detail mode: the first Capture goes to flagSource, the
     * second to contentSource, then the three remaining objects in order.
     */
    public JournalUpdateTask(Object object, Capture capture, Capture capture2, Object object2, Object object3, Object object4, int mode) {
        this.mode = mode;
        this.payload = object;
        this.flagSource = capture;
        this.contentSource = capture2;
        this.secondarySource = object2;
        this.thirdSource = object3;
        this.tertiarySource = object4;
    }

    /**
     * The icon is stored separately and used for merging in place of the habit's own icon.
     */
    public JournalUpdateTask(Habit habit, HabitItemSource habitItemSource, HabitItemSource habitItemSource2, CreateHabitPresenter createHabitPresenter, Capture capture, String icon) {
        this.mode = 1;
        this.payload = createHabitPresenter;
        this.contentSource = habit;
        this.secondarySource = icon;
        this.thirdSource = habitItemSource;
        this.tertiarySource = habitItemSource2;
        this.flagSource = capture;
    }

    /**
     * Mode 2: the first capture holds the timeline list, the second the success rates, the third
     * the month data and the fourth the creed flag.
     */
    public JournalUpdateTask(RitualProgressPresenterImpl ritualProgressPresenterImpl, Capture capture, DateTime dateTime, Capture capture2, Capture capture3, Capture capture4) {
        this.mode = 2;
        this.payload = ritualProgressPresenterImpl;
        this.flagSource = capture;
        this.secondarySource = dateTime;
        this.contentSource = capture2;
        this.thirdSource = capture3;
        this.tertiarySource = capture4;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int mode = this.mode;
        Capture capture = this.flagSource;
        switch (mode) {
            case 1: {
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter)this.payload;
                Habit habit = (Habit)this.contentSource;
                String icon = (String)this.secondarySource;
                HabitItemSource habitItemSource = (HabitItemSource)this.thirdSource;
                HabitItemSource habitItemSource2 = (HabitItemSource)this.tertiarySource;
                CreateHabitView createHabitView = (CreateHabitView)screenNamed;
                createHabitPresenter.habit = habit;
                createHabitView.showItems(createHabitPresenter.mergeHabitItems(habitItemSource, habitItemSource2, icon));
                createHabitPresenter.showPremiumPowerUps();
                createHabitView.hideLoading();
                // Loading is hidden first and then restored from the capture, so a captured true
                // leaves the spinner shown while an unset capture leaves it hidden.
                if (capture.hasValue()) {
                    createHabitView.setLoading((Boolean)capture.getValue());
                }
                return;
            }
            case 2: {
                RitualProgressPresenterImpl ritualProgressPresenterImpl = (RitualProgressPresenterImpl)this.payload;
                DateTime dateTime = (DateTime)this.secondarySource;
                Capture capture5 = (Capture)this.contentSource;
                Capture capture6 = (Capture)this.thirdSource;
                Capture capture7 = (Capture)this.tertiarySource;
                RitualProgressView ritualProgressView = (RitualProgressView)screenNamed;
                // The view's members are named otherwise (see StatFragment): showRitualStats/showEmptyState
                // show/hide the timeline, showProgressSummary/showLoading the success rates,
                // showAldeVan/showTitle the month, showCompleted/showError the creed card,
                // showSubtitle the empty state.
                boolean hasContent;
                // Each list is shown only when non-null and non-empty, and any one shown sets
                // hasContent. Example: an empty timeline, two success rates and a null month give
                // hasContent true.
                if (capture.getValue() != null && !((List)capture.getValue()).isEmpty()) {
                    ritualProgressView.showRitualStats((List)capture.getValue(), dateTime);
                    hasContent = true;
                } else {
                    ritualProgressView.showEmptyState();
                    hasContent = false;
                }
                if (capture5.getValue() != null && !((List)capture5.getValue()).isEmpty()) {
                    ritualProgressView.showProgressSummary((List)capture5.getValue());
                    hasContent = true;
                } else {
                    ritualProgressView.showLoading();
                }
                if (capture6.getValue() != null && !((List)capture6.getValue()).isEmpty()) {
                    ritualProgressView.showAldeVan((List)capture6.getValue(), dateTime);
                    hasContent = true;
                } else {
                    ritualProgressView.showTitle();
                }
                Feature feature = ritualProgressPresenterImpl.feature;
                // Whether the creed is shown depends on this flag and the captured value.
                if (feature.evaluateFlag("creed_in_coaching") && Boolean.TRUE.equals(capture7.getValue())) {
                    ritualProgressView.showCompleted();
                } else {
                    ritualProgressView.showError();
                }
                // Example: all three lists empty, golden_triangle off, creed_in_coaching on but
                // creed_in_coaching_empty off gives false, so the empty-state subtitle is shown.
                boolean showContent = hasContent
                        || feature.evaluateFlag("golden_triangle")
                        || (feature.evaluateFlag("creed_in_coaching") && feature.evaluateFlag("creed_in_coaching_empty"));
                // The golden triangle is loaded on every render, before content or subtitle is
                // chosen.
                ritualProgressPresenterImpl.loadGoldenTriangle();
                if (showContent) {
                    ritualProgressView.showContent();
                } else {
                    ritualProgressView.showSubtitle();
                }
                return;
            }
            default: {
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter)this.payload;
                Capture capture2 = (Capture)this.contentSource;
                Capture capture3 = (Capture)this.secondarySource;
                UserHabit userHabit = (UserHabit)this.thirdSource;
                Capture capture4 = (Capture)this.tertiarySource;
                RitualDetailView ritualDetailView = (RitualDetailView)screenNamed;
                ritualDetailView.showRitualResult(ritualDetailPresenter.ritual, (UserAction)capture.getValue(), (Integer)capture2.getValue(), (DayItem)capture3.getValue());
                String screenName = ritualDetailPresenter.currentScreenName();
                // Tracking follows the view update and always reports HABIT_UNCHECK, with the
                // captured Boolean passed alongside.
                HabitEventType habitEventType = HabitEventType.HABIT_UNCHECK;
                Boolean checked = (Boolean)capture4.getValue();
                ritualDetailPresenter.analytics.trackHabitCompleted(screenName, userHabit, habitEventType, checked);
                return;
            }
        }
    }

    @Override
    public final Object apply3(Object object) {
        AppDependencies appDependencies = (AppDependencies)this.payload;
        Capture capture = (Capture)this.contentSource;
        LocalDate selectedDate = (LocalDate)this.secondarySource;
        LocalDate today = (LocalDate)this.thirdSource;
        JournalHomeState.Builder builder = (JournalHomeState.Builder)this.tertiarySource;
        // The argument must be a list of journal entries.
        List list = (List)object;
        // Collecting into a Set drops duplicate hash codes of the entries' configs before the store
        // lookup.
        Set set = (Set)list.stream().map(entry -> ((app.journal.JournalEntry)entry).getConfigHashCode()).collect(Collectors.toSet());
        // Unset captures count as false. Example: no entries, flag true and contentSource true set
        // the title and leave showEmptyState false; the same with contentSource false sets no
        // title and showEmptyState true; any entries leave the title unset and showEmptyState
        // false.
        boolean noEntries = list.isEmpty() && ((Boolean)this.flagSource.valueOrDefault(Boolean.FALSE)).booleanValue();
        if (noEntries && ((Boolean)capture.valueOrDefault(Boolean.FALSE)).booleanValue()) {
            q3_2 resourceProvider = appDependencies.resourceProvider;
            LocalDate yesterday = today.minusDays(1);
            // Example: a selected date equal to today gives the today title, today minus one the
            // yesterday title, and any other date, a future one included, the past title.
            String title = selectedDate.equals(today)
                    ? ((StringProvider)resourceProvider.c).getString("journal_no_entries_logged_title_today")
                    : selectedDate.equals(yesterday)
                    ? ((StringProvider)resourceProvider.c).getString("journal_no_entries_logged_title_yesterday")
                    : ((StringProvider)resourceProvider.c).getString("journal_no_entries_logged_title_in_past");
            String formattedTitle = ((TextFormatter)resourceProvider.d).format(title);
            ((JournalHomeStateImpl.Builder)builder).emptyTitle = formattedTitle;
        }
        boolean showEmptyState = noEntries && !((Boolean)capture.valueOrDefault(Boolean.FALSE)).booleanValue();
        ((JournalHomeStateImpl.Builder)builder).showEmptyState = showEmptyState;
        ContentLinkHolder contentLinkHolder = appDependencies.journalStore;
        // The config lookup for the distinct hashes runs in the background; on success
        // ActionDispatcher gets the dependencies and the full entry list, and the chained task is
        // returned.
        return Task2.callInBackground(new MultiTaskCallable(14, contentLinkHolder, set)).onSuccess(new ActionDispatcher(26, appDependencies, list));
    }
}
