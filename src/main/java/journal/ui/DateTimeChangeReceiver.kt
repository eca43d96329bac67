/*
 * Forwards each broadcast it receives to the fragment's presenter, so the journal recomputes
 * today's data.
 */
package journal.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DateTimeChangeReceiver(private val fragment: JournalFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.journalMviHost.refreshToday()
    }
}
