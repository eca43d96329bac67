/*
 * Holds the deserialized settings of a launch ritual screen: two parallel sets of resource path,
 * text color, and top and bottom button colors, plus a title. Validation passes each of the six
 * color fields through b2_2.Z0 and stores the result before requiring it to be non-null. The two
 * resource paths and the title are left unchecked.
 */
package co.sylavik.shared.feature.ritual.data.model;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class LaunchRitualConfigJson implements Validatable {

    public String currentCellResourcePath;

    public String aldeVanResourcePath;

    public String currentCellTextColor;

    public String aldeVanTextColor;

    public String currentCellButtonTopColor;

    public String aldeVanButtonTopColor;

    public String currentCellButtonBottomColor;

    public String aldeVanButtonBottomColor;

    public String title;

    @Override
    public void validate() throws RuntimeException {
        currentCellTextColor = b2_2.Z0(currentCellTextColor);
        aldeVanTextColor = b2_2.Z0(aldeVanTextColor);

        currentCellButtonTopColor = b2_2.Z0(currentCellButtonTopColor);
        aldeVanButtonTopColor = b2_2.Z0(aldeVanButtonTopColor);

        currentCellButtonBottomColor = b2_2.Z0(currentCellButtonBottomColor);
        aldeVanButtonBottomColor = b2_2.Z0(aldeVanButtonBottomColor);

        // The null checks come after every Z0 call, so they test the rewritten values. A color
        // that Z0 turns into null fails here, and the error names that field.
        Preconditions.checkFieldNotNull("currentCellTextColor", currentCellTextColor);
        Preconditions.checkFieldNotNull("aldeVanTextColor", aldeVanTextColor);
        Preconditions.checkFieldNotNull("currentCellButtonTopColor", currentCellButtonTopColor);
        Preconditions.checkFieldNotNull("aldeVanButtonTopColor", aldeVanButtonTopColor);
        Preconditions.checkFieldNotNull("currentCellButtonBottomColor", currentCellButtonBottomColor);
        Preconditions.checkFieldNotNull("aldeVanButtonBottomColor", aldeVanButtonBottomColor);
    }
}
