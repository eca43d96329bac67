package app.ritualtime;

import java.util.Optional;

import co.sylavik.shared.data.Ritual;

/**
 * What the ritual time screen shows: its data, the ritual whose time is set, and whether the
 * chosen time has been saved (RitualAlarmTask's default kind sets it after the update).
 */
public final class RitualTimeState {
    public final Object data;
    public final Optional<Ritual> ritual;
    public final boolean timeSaved;

    public RitualTimeState(Object data, Optional<Ritual> ritual, boolean timeSaved) {
        this.data = data;
        this.ritual = ritual;
        this.timeSaved = timeSaved;
    }
}
