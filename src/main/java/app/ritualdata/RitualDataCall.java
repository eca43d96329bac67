package app.ritualdata;

import app.repository.RitualRepository;
import app.ritual.detail.RitualDetailPresenter;
import app.task.Capture;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import dayitem.DayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * The ritual detail's data load (RitualDetailPresenter.loadRitualData), run off the UI thread. It
 * sets on the presenter what RitualLoadCallback renders beside the day items: the ritual, its
 * alarm, how many habits it has (completedCount) and their total duration in milliseconds
 * (totalCount), the two that RitualLoadCallback hands to showAldeVan, and its streak now. The
 * result is one day item per day of the last week, oldest first, each pairing the ritual's habits
 * with whether they were completed that day. tipCapture says whether the play button tip shows
 * (the conditions onRitualDetailShown checks for it), playButtonCapture whether the play button
 * shows (a ritual with habits can be played). kind is kept as the caller passes it.
 */
public final class RitualDataCall implements Callable<List<DayItem>> {
    static final int DAYS_SHOWN = 7;

    public final RitualDetailPresenter presenter;
    public final Ritual ritual;
    public final Capture tipCapture;
    public final Capture playButtonCapture;
    public final int kind;

    public RitualDataCall(RitualDetailPresenter presenter, Ritual ritual, Capture tipCapture, Capture playButtonCapture, int kind) {
        this.presenter = presenter;
        this.ritual = ritual;
        this.tipCapture = tipCapture;
        this.playButtonCapture = playButtonCapture;
        this.kind = kind;
    }

    @Override
    public final List<DayItem> call() {
        RitualDetailPresenter presenter = this.presenter;
        Ritual ritual = this.ritual;
        presenter.ritual = ritual;
        presenter.ritualAlarm = presenter.reminderStore.findByRitual(ritual);
        List<UserHabit> habits = presenter.ritualStore.habitRepository.findAllByRitual(ritual.getRowIdValue());
        DateTime today = presenter.dateProvider.now();
        List<DayItem> dayItems = new ArrayList<>();
        for (int daysAgo = DAYS_SHOWN - 1; daysAgo >= 0; daysAgo--) {
            DateTime day = today.minusDays(daysAgo);
            ArrayList statuses = presenter.ritualStore.getHabitStatuses(habits, day, true);
            List<ImmutablePair<UserHabit, Boolean>> pairs = new ArrayList<>(statuses);
            dayItems.add(new DayItem(day, pairs, null, daysAgo == 0, daysAgo == 1, false, Collections.emptyList(), null));
        }
        int habitsDuration = 0;
        for (UserHabit habit : habits) {
            habitsDuration += habit.getCountDownValue().intValue();
        }
        presenter.completedCount = habits.size();
        presenter.totalCount = habitsDuration;
        presenter.streakCount = RitualRepository.computeStreakNow(presenter.reminderStore, ritual);
        this.tipCapture.setValue(presenter.playedRitual
                && presenter.uiStorage.storage.getBoolean("lorviTroTutorial", true)
                && presenter.features.evaluateFlag("ritual_detail_show_play_button_tip"));
        this.playButtonCapture.setValue(!habits.isEmpty());
        return dayItems;
    }
}
