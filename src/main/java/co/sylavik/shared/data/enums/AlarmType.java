package co.sylavik.shared.data.enums;

/**
 * How a ritual's alarm rings. The order follows the numbers Ritual.getAlarmType() reads back:
 * 0 half screen, 1 full screen, 2 simple notification.
 */
public enum AlarmType {
    HALF_SCREEN,
    FULL_SCREEN,
    SIMPLE
}
