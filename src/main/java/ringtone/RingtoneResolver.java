package ringtone;

import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;

/**
 * The alarm defaults of a new ritual: how its alarm rings, and the ringtone key (one of
 * app.animation.RingtoneRegistry's keys) that a ritual of a given type starts with.
 */
public final class RingtoneResolver {

    /** A new ritual's alarm rings full screen, the type every scheduled alarm is brought to. */
    public AlarmType getAlarmType() {
        return AlarmType.FULL_SCREEN;
    }

    /** The ringtone named after the ritual's time of day; other rituals get the simple bip. */
    public static String getRingtoneName(RitualType ritualType) {
        switch (ritualType) {
            case MORNING:
                return "ringtone_routine";
            case AFTERNOON:
                return "ringtone_afternoon";
            case EVENING:
                return "ringtone_night";
            default:
                return "ringtone_simplebip";
        }
    }
}
