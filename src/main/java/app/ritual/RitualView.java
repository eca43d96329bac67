/*
 * View contract that receives sync results (default sound, icons, labels and a new-ritual flag)
 * and the saved ritual.
 */
package app.ritual;

import co.sylavik.shared.data.Ritual;

import java.util.List;

import presenter.ScreenNamed;

public interface RitualView extends ScreenNamed {

    void onRitualsSynced(
        String defaultSound,
        List icons2,
        List labels,
        boolean fromNewRitual
    );

    void onRitualSaved(Ritual ritual);
}
