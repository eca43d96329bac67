package app.editorial2;

import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

/**
 * Tells whether an editorial is shown in tab mode, i.e. its tabs switch instead of scrolling.
 */
public final class EditorialTabMode {
    private EditorialTabMode() {
    }

    public static boolean isTabMode(EditorialConfig.TabMode tabMode) {
        return tabMode == EditorialConfig.TabMode.SWITCH;
    }
}
