package app.repository;

/**
 * The rituals and their alarms, read together to tell whether every custom ritual has an active
 * alarm.
 */
public final class GoldenTriangleStore {
    private final RitualRepository rituals;
    private final AlarmStore alarms;

    public GoldenTriangleStore(RitualRepository rituals, AlarmStore alarms) {
        this.rituals = rituals;
        this.alarms = alarms;
    }

    public RitualRepository getRituals() {
        return rituals;
    }

    public AlarmStore getAlarms() {
        return alarms;
    }
}
