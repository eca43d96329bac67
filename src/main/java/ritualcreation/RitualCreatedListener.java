package ritualcreation;

import co.sylavik.shared.data.Ritual;

/** Told by the create-ritual screen once the new ritual is saved. */
public interface RitualCreatedListener {

    void onRitualCreated(Ritual ritual);
}
