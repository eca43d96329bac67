/*
 * Shows a settings explanation dialog when clicked, chosen by kind. Kind 11 builds an OK-only
 * dialog through AlertDialogBuilder's steps: the title step first, then the message step from
 * next(), and build() on that step, shown at once.
 */
package listeners;

import android.content.Context;
import android.view.View;

import app.ui.shared.AlertDialogBuilder;

import co.sylavik.app.R;

/**
 * Click listener of a settings view whose action needs only a context; kind selects the action.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ContextClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                // Explains the alarm styles block's ring-in-silent-mode option.
                final AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setPositiveText(R.string.ok);
                // TitleStep is an inner class of AlertDialogBuilder, so it is created on this
                // builder instance and fills in that same builder.
                final AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
                titleStep.setTitle(R.string.edit_ritual_ring_in_silent_mode_dialog_title);
                final AlertDialogBuilder.MessageStep messageStep = titleStep.next();
                messageStep.setMessage(R.string.edit_ritual_ring_in_silent_mode_dialog_text);
                messageStep.build().show();
                return;
            }
            default:
                // kind is only read here, so a value other than 11 is accepted at construction and
                // fails on the first click.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
