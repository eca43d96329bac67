package app.schedule2;

/**
 * Three slot statuses for one day. DaySlotResolver builds it only when all three are non-null.
 */
public final class DaySlots {
    public final SlotStatus morning;

    public final SlotStatus afternoon;

    public final SlotStatus evening;

    public DaySlots(SlotStatus morning, SlotStatus afternoon, SlotStatus evening) {
        this.morning = morning;
        this.afternoon = afternoon;
        this.evening = evening;
    }
}
