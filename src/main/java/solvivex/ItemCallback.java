package solvivex;

import co.sylavik.shared.data.solvivex.SolviVexDataConfig;

import java.util.ArrayList;

/**
 * What the SolviVex step's view model tells its screen: the selection changed, or the continue
 * button was pressed with the picked entries (in the step's order).
 */
public interface ItemCallback {
    void onSelectionChanged();

    void onContinueClicked(String key, ArrayList<SolviVexDataConfig> selectedIds);
}
