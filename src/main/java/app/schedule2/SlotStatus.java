package app.schedule2;

/**
 * Slot state whose checked flag DaySlotResolver sets from whether the ritual has an active alarm.
 */
public final class SlotStatus {

    public final boolean checked;

    public SlotStatus(boolean checked) {
        this.checked = checked;
    }
}
