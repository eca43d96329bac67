package ritualcreation;

import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.shared.data.Ritual;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The alarm style block's "say the habit" box (AlarmStylesBlock.sayHabitCheckBoxListener). kind 0:
 * the new ritual of the create-ritual screen gets its voice alarm turned on or off.
 */
public final class SayHabitCheckListener implements Function1<Boolean, Unit> {
    public final Object target;
    public final int kind;

    public SayHabitCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean checked) {
        switch (kind) {
            case 0: {
                CreateRitualFragment fragment = (CreateRitualFragment) target;
                fragment.ritual.set(Ritual.ACTIVATE_VOICE_ALARM, checked);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown say-habit listener kind " + kind);
        }
    }
}
