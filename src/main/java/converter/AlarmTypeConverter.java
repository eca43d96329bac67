package converter;

import co.sylavik.shared.data.enums.AlarmType;

/**
 * The number a ritual's alarm type is stored as: 0 half screen, 1 full screen, 2 simple. Ritual's
 * getAlarmType() reads the same numbers back.
 */
public final class AlarmTypeConverter {
    private AlarmTypeConverter() {
    }

    /**
     * A null type is stored as null.
     */
    public static Integer toInteger(AlarmType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case HALF_SCREEN:
                return 0;
            case FULL_SCREEN:
                return 1;
            case SIMPLE:
                return 2;
            default:
                throw new IllegalArgumentException("unknown alarm type " + type);
        }
    }

    public static int toDatabaseValue(AlarmType type) {
        return toInteger(type);
    }
}
