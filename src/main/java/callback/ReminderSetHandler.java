package callback;

import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.views.SimpleReminderView;

/** A tap on the reminder of a ReminderFragment opens its reminder dialog again. */
public final class ReminderSetHandler implements SimpleReminderView.OnReminderSetListener {
    public final ReminderFragment fragment;

    public ReminderSetHandler(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReminderSet() {
        fragment.showReminderDialog();
    }
}
