/*
 * Dialog offering three journey choices: restart, change or keep, inflated from
 * dialog_fresh_start. The constructor binds the views, formats the restart text and routes all
 * three buttons to onClick. onClick dismisses the dialog, then calls the matching listener field
 * if one is set. Listeners are assigned by the caller after construction, and an unset listener is
 * skipped. The bindings are released when the window detaches.
 */
package co.sylavik.app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;

import app.ui.shared.TextFormatter;

public class FreshStartDialog extends androidx.appcompat.app.d_2 implements View.OnClickListener {

    @BindView
    Button keepJourneyButton;
    @BindView
    Button changeJourneyButton;
    @BindView
    TextView restartJourneyText;
    @BindView
    Button restartJourneyButton;
    public final Unbinder unbinder;

    public DialogInterface.OnClickListener restartJourneyListener;
    public DialogInterface.OnClickListener changeJourneyListener;
    public DialogInterface.OnClickListener keepJourneyListener;


    public FreshStartDialog(Context context) {
        super(context, 0);

        View contentView = View.inflate(context, R.layout.dialog_fresh_start, null);
        // Binding must come before the lines below, because the @BindView fields are null until it
        // runs.
        unbinder = ButterKnife.a(contentView, this);

        restartJourneyText.setText(TextFormatter.format(context.getResources().getString(R.string.restart_journey_text)));

        restartJourneyButton.setOnClickListener(this);
        changeJourneyButton.setOnClickListener(this);
        keepJourneyButton.setOnClickListener(this);

        i(contentView);
    }

    @Override
    public final void onClick(View v) {
        // Each button's view id is passed as the listener's which argument, so one shared listener
        // could tell the buttons apart.
        if (v.getId() == R.id.restartJourneyButton) {
            // The dialog is dismissed before the callback runs, so the listener is called on a
            // dialog that is already closing.
            dismiss();
            if (restartJourneyListener != null) {
                restartJourneyListener.onClick(this, R.id.restartJourneyButton);
            }
        } else if (v.getId() == R.id.changeJourneyButton) {
            dismiss();
            if (changeJourneyListener != null) {
                changeJourneyListener.onClick(this, R.id.changeJourneyButton);
            }
        } else if (v.getId() == R.id.keepJourneyButton) {
            dismiss();
            if (keepJourneyListener != null) {
                keepJourneyListener.onClick(this, R.id.keepJourneyButton);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls the bound view fields once the window detaches.
        unbinder.unbind();
    }
}
