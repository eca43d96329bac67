package app.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.GoalCompletedDialog;

import compat.ContextCompatHelper;

/**
 * Tints the indeterminate spinner on show. dialog.dialogProgressBar must be non-null by then, or
 * this throws. SRC_IN keeps the drawable's shape and replaces its color.
 */
public final class ProgressTintShowListener implements DialogInterface.OnShowListener {
    public final GoalCompletedDialog dialog;
    public final Context baseContext;

    public ProgressTintShowListener(GoalCompletedDialog dialog, Context ctx) {
        this.dialog = dialog;
        this.baseContext = ctx;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ((ProgressBar) this.dialog.dialogProgressBar.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(ContextCompatHelper.getColor(this.baseContext, R.color.dark_hot_pink), PorterDuff.Mode.SRC_IN);
    }
}
