package icons;

import app.ui.shared.AlertDialogBuilder;

/**
 * The callback of CreateMedFragment's add-note hint dialog: its only button acknowledges the hint,
 * so no tap needs more than the dialog closing.
 */
public final class IconHintListener implements AlertDialogBuilder.Callback {
}
