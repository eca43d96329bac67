package ritualcreation;

import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.shared.data.enums.AlarmType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears the alarm style the alarm style block settles on (AlarmStylesBlock.alarmTypeUpdatedListener).
 * kind 0: the new ritual of the create-ritual screen takes that alarm type.
 */
public final class AlarmTypeUpdateListener implements Function1<AlarmType, Unit> {
    public final Object target;
    public final int kind;

    public AlarmTypeUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AlarmType alarmType) {
        switch (kind) {
            case 0: {
                CreateRitualFragment fragment = (CreateRitualFragment) target;
                fragment.ritual.setAlarmType(alarmType);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown alarm type listener kind " + kind);
        }
    }
}
