/*
 * Runs one of two unrelated jobs chosen by kind, with target cast to match. Kind 0 takes target as
 * the ritual presenter: it creates a notification reminder value milliseconds from now and tracks
 * a RITUAL_SNOOZE view. Other kinds take target as a LottieAnimationView and load the animation
 * given by value. They add a fallback built from the same value when the view's l flag is set. A
 * target of the wrong type for its kind fails with ClassCastException.
 */
package app.callbacks4;

import animation.AnimationLoader;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.ReminderType;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class RitualSnoozeTask implements Callable {
    public final int kind;
    public final Object target;
    public final int value;

    public RitualSnoozeTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Ritual currentRitual = ((LorviTroPresenterImpl) target).currentRitual;
                // e.g. value 600000 sets the reminder ten minutes after clock.now().
                DateTime date = ((LorviTroPresenterImpl) target).clock.now().plusMillis(value);
                ((LorviTroPresenterImpl) target).reminderManager.createReminder(currentRitual, date, ReminderType.NOTIFICATION);
                ((LorviTroPresenterImpl) target).analyticsLogger.trackContentViewed(((LorviTroPresenterImpl) target).currentScreenName(), currentRitual, HabitEventType.RITUAL_SNOOZE);
                return null;
            default:
                if (((LottieAnimationView) target).l) {
                    return AnimationLoader.create(((LottieAnimationView) target).getContext(), AnimationLoader.createFallback(value, ((LottieAnimationView) target).getContext()), value);
                } else {
                    return AnimationLoader.create(((LottieAnimationView) target).getContext(), null, value);
                }
        }
    }
}
