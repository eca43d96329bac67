/*
 * Takes a loaded DailyCoaching and fills six Capture holders that CoachingSyncConsumer later reads
 * through the same instances. It works out whether the coaching's ritual habit can be added and
 * whether the user is premium. It also finds the saved progress and the content values that the
 * presenter's content resolver produces for the coaching. It can also overwrite the presenter's
 * progress field with the stored value, so the field and the progress capture hold the same number
 * afterwards.
 */
package app.coaching.presenter;

import app.task.Capture;
import app.captures.CaptureFiller;
import app.coaching5.CoachingTimeFrames;
import app.functional.Callback;
import app.dispatch4.CallbackConsumer;
import app.repository.AppComponent;
import app.settings2.CoachingProgressStore;

import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.Optional;

public final class CoachingStateConsumer implements Callback {
    public final DailyCoachingPresenter presenter;
    /**
     * Also receives false when the coaching type has no ritual tag.
     */
    public final Capture canAddHabitCapture;
    public final Capture premiumCapture;
    public final Capture progressCapture;
    public final Capture firstCapture;
    public final Capture secondCapture;
    public final Capture thirdCapture;

    public CoachingStateConsumer(DailyCoachingPresenter presenter, Capture canAddHabitCapture, Capture premiumCapture,
            Capture progressCapture, Capture firstCapture, Capture secondCapture, Capture thirdCapture) {
        this.presenter = presenter;
        this.canAddHabitCapture = canAddHabitCapture;
        this.premiumCapture = premiumCapture;
        this.progressCapture = progressCapture;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final void accept(Object o) {
        DailyCoaching coaching = (DailyCoaching) o;
        DailyCoachingPresenter presenter = this.presenter;
        DailyCoachingType type = coaching.getType();
        CoachingTimeFrames timeFrames = presenter.timeFrames;
        // The config consumer runs only when the type has a coaching config.
        timeFrames.findConfig(type).ifPresent(new CallbackConsumer(presenter, 10));
        // An empty tag skips both repository lookups and leaves both flags false.
        Optional habitId = CoachingTimeFrames.getRitualTag(type);
        boolean habitExists;
        boolean habitInUse;
        if (habitId.isPresent()) {
            AppComponent repository = presenter.repository;
            habitExists = repository.getItemRepository().find((String) habitId.get()) != null;
            // A single user habit with this name is enough to count as in use, e.g. a list of size
            // 1 gives true and so canAddHabit false.
            habitInUse = repository.getUserHabitRepository().findByName((String) habitId.get()).size() > 0;
        } else {
            habitInUse = false;
            habitExists = false;
        }
        // The habit can only be added when it exists and is not in use yet.
        Boolean canAddHabit = habitExists && !habitInUse;
        canAddHabitCapture.setValue(canAddHabit);
        Boolean premium = presenter.userStorage.isPremium();
        premiumCapture.setValue(premium);
        CoachingProgressStore progressStore = presenter.progressStore;
        // While the store is disabled, the presenter's existing progress is passed on unchanged: 0
        // at first, or the value last set by showCompletion.
        if (progressStore.isEnabled()) {
            // The key is built from the current time and the coaching type, and a key with no
            // stored value reads as 0.
            String key = CoachingProgressStore.progressKey(presenter.timeProvider.now(), type);
            presenter.progress = progressStore.storage.getInt(key, 0);
        }
        Integer progress = presenter.progress;
        progressCapture.setValue(progress);
        Optional content = presenter.contentResolver.createItem(Optional.of(coaching));
        // CaptureFiller (2) writes into the three captures only when the resolver yields an item;
        // an empty result leaves them unset for CoachingSyncConsumer.
        content.ifPresent(new CaptureFiller(2, firstCapture, secondCapture, thirdCapture));
    }
}
