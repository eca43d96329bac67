/*
 * Backs the habit create-and-edit screen. Field edits go through executeOnHabit, which hands the
 * current habit to a small Consumer object and drops the edit with a log line while no habit is
 * held. Loading and creating run repository or background work, then pass results to callback
 * objects on the UI thread. mergeHabitItems builds the item list from a base source plus, when the
 * billing manager's sphere is enabled, a second source whose items come preselected for premium
 * users.
 */
package app.habit3;

import actions.SnoozeAction;
import app.callback.ConsumerAdapter;
import app.callbacks.MultiCallback;
import app.callbacks3.ComputeTask;
import app.camera2.DispatchingCallback;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import app.coaching.presenter.RitualTaskCallable;
import coaching2.CongratContentLoader;
import app.decoration.MixedActionDispatcher;
import app.habit.flags.HabitFlags;
import cyvonia.ActionDispatcher;
import remoteconfig.RemoteConfig;
import app.repository.ItemRepository;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import app.ui.today.ActionConsumer2;
import app.ui.today.DispatchConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class CreateHabitPresenter extends BaseCreateHabitPresenter {

    public final PurchaseManager billingManager;
    public final ItemRepository habitRepository;
    public final UserStorage subscriptionState;
    public final Feature premiumFeature;
    public final RemoteConfig configProvider;
    /**
     * The habit being edited; every edit made through executeOnHabit needs it to be non-null.
     */
    public Habit habit;

    public CreateHabitPresenter(ItemRepository habitRepository, PurchaseManager billingManager, UserStorage subscriptionState, RemoteConfig configProvider, Feature premiumFeature) {
        this.habitRepository = habitRepository;
        this.billingManager = billingManager;
        this.subscriptionState = subscriptionState;
        this.premiumFeature = premiumFeature;
        this.configProvider = configProvider;
    }

    @Override
    public final void setDuration(int duration) {
        executeOnHabit(new HabitDurationSetter(this, duration));
    }

    @Override
    public final void loadPowerUps() {
        withView(new ActionDispatcher(this, 16));
    }

    @Override
    public final void setSuggestion(HabitFlags flags) {
        executeOnHabit(new ConsumerAdapter(2, this, flags));
    }

    @Override
    public final void setTitle(String title) {
        executeOnHabit(new ActionConsumer2(7, this, title));
    }

    @Override
    public final void setDescription(String description) {
        executeOnHabit(new ConsumerAdapter(3, this, description));
    }

    @Override
    public final void loadHabit(MultiCallback habitSource, MixedActionDispatcher durationHabitSource, String habitId) {
        // The onSuccess step runs on the UI thread with both item sources, so it can update the
        // view.
        habitRepository.observeByUuid(habitId)
                .onSuccess(new DispatchingCallback(18, this, habitSource, durationHabitSource), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void createHabit(String name, String description, MultiCallback habitSource, MixedActionDispatcher durationHabitSource) {
        // One Capture is shared by the background callable and the UI-thread step, so a value set
        // in the background can be read afterwards.
        Capture duration = new Capture();
        Task2.callInBackground(new RitualTaskCallable(this, habitSource, description, name, duration))
                .onSuccess(new CongratContentLoader(this, description, habitSource, durationHabitSource, duration), Task2.UI_THREAD_EXECUTOR);
    }

    /** The form's Done: the habit is saved (DispatchConsumer 14), then its details are shown. */
    @Override
    public final void completeHabit() {
        executeOnHabit(new DispatchConsumer(this, 14));
    }

    @Override
    public final void updateHabit(MultiCallback habitSource, MixedActionDispatcher durationHabitSource, String habitId) {
        withView(new ComputeTask(this, habitId, habitSource, durationHabitSource, 5));
    }

    /**
     * Edits made before a habit is held are logged and dropped rather than failing, so callers
     * need no null check.
     */
    public final void executeOnHabit(Consumer<Habit> consumer) {
        if (habit != null) {
            consumer.accept(habit);
        } else {
            Ln.e("CreateHabitPresenter", "Trying to edit a null habit");
        }
    }

    public final void showPremiumPowerUps() {
        // Evaluated on every call, so a flag change shows up the next time a duration is set; the
        // value goes to the view action unchanged.
        boolean showMagicCTA = premiumFeature.evaluateFlag("show_premium_power_ups");
        withView(new SnoozeAction(3, this, showMagicCTA));
    }

    /**
     * Example: base items A and B, plus second-source item C with the sphere on and a premium
     * user, give [A, B, C] with C selected; a habitId equal to B's title then marks B visible.
     */
    public final ArrayList<HabitFlags> mergeHabitItems(HabitItemSource habitSource, HabitItemSource durationHabitSource, String habitId) {
        // The copy holds the same HabitFlags objects that getItems returned, so the selected and
        // visible flags set below change those objects too.
        List<HabitFlags> habitItems = new ArrayList<>(habitSource.getItems());
        // Without the sphere enabled, the second source is not read at all.
        if (billingManager.isSphereEnabled()) {
            List<HabitFlags> flagsList = durationHabitSource.getItems();
            if (subscriptionState.isPremium()) {
                for (HabitFlags flags : flagsList) {
                    flags.selected = true;
                }
            }
            habitItems.addAll(flagsList);
        }
        // A null habitId skips the visibility pass and leaves every item's visible flag as it was.
        if (habitId != null) {
            for (HabitFlags habitFlags : habitItems) {
                if (habitFlags.title.equals(habitId)) {
                    habitFlags.visible = true;
                }
            }
        }
        return (ArrayList<HabitFlags>) habitItems;
    }
}
