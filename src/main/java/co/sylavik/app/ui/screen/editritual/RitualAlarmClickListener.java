/*
 * Reports a click as removal of the row holder's alarm to the adapter's remove listener.
 */
package co.sylavik.app.ui.screen.editritual;

import android.view.View;

public final class RitualAlarmClickListener implements View.OnClickListener {
    public final RitualAlarmAdapter.ButterknifeViewHolder holder;

    public RitualAlarmClickListener(RitualAlarmAdapter.ButterknifeViewHolder butterknifeViewHolder) {
        this.holder = butterknifeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The holder's alarm is read at click time, so a rebound holder reports the alarm it now
        // shows.
        this.holder.adapter.removeListener.onAlarmRemoved(this.holder.alarm);
    }
}
