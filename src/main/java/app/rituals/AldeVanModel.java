package app.rituals;

import co.sylavik.shared.data.Habit;

/** The habit a ritual screen shows in its AldeVan panel (MultiTaskHandler 28 hands it to RitualView.showAldeVan). */
public final class AldeVanModel {
    public final Habit ritual;

    public AldeVanModel(Habit ritual) {
        this.ritual = ritual;
    }
}
