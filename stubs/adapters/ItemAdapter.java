// Stand-in for the obfuscated library transition the pick-initial-circles screen animates its
// continue bar with: an AutoTransition whose excluded views are kept in a plain list that
// ItemAdapterBinder applies when the transition starts (called members only).
package adapters;

import android.view.View;

import java.util.ArrayList;

import androidx.transition.AutoTransition;

public class ItemAdapter extends AutoTransition {
    /** Views the transition leaves alone; null until a caller adds one. */
    public ArrayList<View> excludedTargets;

    public ItemAdapter() {
    }
}
