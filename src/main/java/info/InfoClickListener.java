package info;

import android.content.Context;

import app.ui.shared.AlertDialogBuilder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The info button of the alarm styles block (AlarmStylesBlock.onInfoClickListener). kind 2: the
 * create-ritual screen explains the alarm styles, as the edit-ritual screen does.
 */
public final class InfoClickListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public InfoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2:
                showAlarmModeInfo(((CreateRitualFragment) target).requireContext());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown info listener kind " + kind);
        }
    }

    /** The alarm styles explained in a dialog, built as the block's other option dialogs are. */
    public static void showAlarmModeInfo(Context context) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setPositiveText(R.string.ok);
        final AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
        titleStep.setTitle(R.string.edit_ritual_alarm_mode_dialog_title);
        final AlertDialogBuilder.MessageStep messageStep = titleStep.next();
        messageStep.setMessage(R.string.edit_ritual_alarm_mode_dialog_text);
        messageStep.build().show();
    }
}
