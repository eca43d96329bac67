/*
 * Callable that builds a new custom Habit off the UI thread for scheduleHabit. It takes the timer
 * length from remote config, stamps a fresh uid and a single creation time, and formats the name.
 * It copies icon and color from the first matching item in the dispatcher's list. It records in
 * the shared Capture whether that name already exists, and returns the habit unsaved.
 */
package app.habit3;

import androidx.compose.ui.platform.b2_2;
import app.camera.CallbackDispatcher;
import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.data.Habit;
import app.time.Clock2;
import app.habit.flags.HabitFlags;
import migration.AffectedUsersMigration;
import remoteconfig.RemoteConfig;
import app.repository.ItemRepository;
import app.task.Capture;

import org.joda.time.DateTime;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

public final class NewHabitTask implements Callable {
    public final HabitRepositoryPresenter presenter;
    public final CallbackDispatcher itemSource;
    public final String habitId;
    public final String name;
    public final Capture result;

    public NewHabitTask(HabitRepositoryPresenter presenter, CallbackDispatcher itemSource,
                        String habitId, String name, Capture result) {
        this.presenter = presenter;
        this.itemSource = itemSource;
        this.habitId = habitId;
        this.name = name;
        this.result = result;
    }

    @Override
    public Object call() {
        HabitRepositoryPresenter presenter = this.presenter;
        RemoteConfig configProvider = presenter.configProvider;
        Integer defaultTimerMinutes = 10;
        RemoteConfig remoteConfig = configProvider;
        // The value is in minutes, with 10 passed as the fallback; 10 becomes 600000 ms below.
        final int value = remoteConfig.getInteger("config_habit_duration", defaultTimerMinutes);
        // This is int arithmetic, so 35791 minutes is the largest value whose product still fits
        // in an int.
        int durationMillis = value * 60000;
        // A single timestamp is used, so createdAt and updatedAt are equal.
        DateTime now = Clock2.now();
        CallbackDispatcher habitSource = this.itemSource;
        List<HabitFlags> items = habitSource.buildList();
        DeeplinkKeyPredicate habitIdFilter = new DeeplinkKeyPredicate(habitId, 5);
        Optional<HabitFlags> matchingFlag = items.stream().filter(habitIdFilter).findFirst();
        Habit ritual = new Habit();
        String generatedUid = AffectedUsersMigration.generateUid();
        ritual.set(Habit.uid, generatedUid);
        ritual.setCreatedAt(now);
        ritual.setUpdatedAt(now);
        String formattedName = b2_2.q(name);
        ritual.set(Habit.name, formattedName);
        // A configured duration of 0 leaves the timer disabled with a value of 0.
        boolean timerEnabled = durationMillis != 0;
        ritual.set(Habit.countDownEnabled, Boolean.valueOf(timerEnabled));
        ritual.set(Habit.countDownValue, durationMillis);
        ritual.set(Habit.isCustom, true);
        // With no matching item, this step sets no icon or color on the habit.
        if (matchingFlag.isPresent()) {
            HabitFlags flag = matchingFlag.get();
            String iconName = flag.title;
            // The item's title serves as both icon names, and its subtitle serves as the color.
            ritual.set(Habit.iosIcon, iconName);
            ritual.set(Habit.icon, iconName);
            HabitFlags colorFlag = matchingFlag.get();

            String color = colorFlag.subtitle;
            ritual.set(Habit.color, color);
        }

        ItemRepository habitStore = presenter.habitStore;
        // Checked by name with a null uid; the UI-thread step reads the answer from result.
        Boolean alreadyExists = habitStore.existsFor(name, null);
        Capture<Boolean> resultCapture = result;
        resultCapture.setValue(alreadyExists);

        return ritual;
    }
}
