package dialogs;

import app.ui.shared.AlertDialogBuilder;

/**
 * A dialog button listener that another listener wraps and hands each click to
 * (app.clicks.DelegatingClickListener).
 */
public abstract class WrappedButtonListener extends AlertDialogBuilder.DialogButtonListener {
}
