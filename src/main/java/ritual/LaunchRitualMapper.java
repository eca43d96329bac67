package ritual;

import co.sylavik.shared.feature.ritual.data.model.LaunchRitualConfigJson;

/**
 * Turns the launch ritual config into the look of the today screen's current-ritual cell.
 */
public final class LaunchRitualMapper {
    public LaunchRitualItem toItem(LaunchRitualConfigJson json) {
        return new LaunchRitualItem(json.title, json.currentCellResourcePath, json.currentCellTextColor,
                json.currentCellButtonTopColor, json.currentCellButtonBottomColor);
    }
}
