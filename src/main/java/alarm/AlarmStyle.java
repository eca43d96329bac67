package alarm;

/** How a ritual's alarm rings: a notification, a half-screen head or the full screen. */
public enum AlarmStyle {
    SIMPLE(0),
    HALF_SCREEN(1),
    FULL_SCREEN(2);

    /** The number the layouts give an AlarmStyleButton (alarmStyleMode). */
    public final int value;

    AlarmStyle(int value) {
        this.value = value;
    }
}
