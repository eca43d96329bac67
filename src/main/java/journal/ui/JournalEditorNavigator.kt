/*
 * Turns journal screen events into editor UI. Picking an entry time adds an editor sheet over the
 * whole window. Opening an entry or picking a date starts JournalEditorActivity with a
 * JournalEditorAction under the JOURNAL_EDITOR_INIT_PARAMS_KEY extra. Saving from the sheet goes
 * through the fragment's presenter: its journalModel saves the draft inside Task2, and on success
 * the presenter gets onEntrySaved with the chosen time.
 */
package journal.ui

import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import app.task.Task2
import co.sylavik.app.R
import co.sylavik.app.ui.screen.journaleditor.JournalEditorAction
import co.sylavik.app.ui.screen.journaleditor.JournalEditorActivity
import app.journal.JournalEntry as JournalEntryDraft
import app.journal.ui.JournalScreenListener
import noteeditor.JournalEditorSheet
import org.joda.time.DateTime
import org.joda.time.LocalDate

class JournalEditorNavigator(private val composeView: ComposeView, private val fragment: JournalFragment) : JournalScreenListener {
    override fun onEntryTimeSelected(entryType: String, entryTime: DateTime) {
        val root = (fragment.requireActivity().window.decorView as ViewGroup)
        val sheetComposeView = ComposeView(fragment.requireContext())
        sheetComposeView.apply {
            setContent {
                // The draft carries id "-1" and the time picked when the sheet opened, not the
                // time of saving.
                JournalEditorSheet(
                        entryType = entryType,
                        onSave = { newNote ->
                            val journalMviHost = fragment.journalMviHost
                            val draft = JournalEntryDraft("-1", newNote, entryTime)
                            val itemHolder = journalMviHost.journalModel
                            Task2.call { itemHolder.save(draft) }
                                    .subscribe({ journalMviHost.onEntrySaved(entryTime) }, {
                                        // A failed save only shows a toast. Neither outcome
                                        // removes the sheet here; only onDismiss detaches it from
                                        // the decor view.
                                        Toast.makeText(sheetComposeView.context, R.string.alert_error_description, Toast.LENGTH_LONG).show()
                                    })
                        },
                        onDismiss = {
                            root.removeView(sheetComposeView)
                        }
                )
            }
        }

        // The sheet goes onto the activity's decor view rather than the fragment's view, so it
        // draws above everything in the window.
        root.addView(sheetComposeView)
    }

    override fun onEntryOpened(entryId: String) {
        val intent = Intent(composeView.context, JournalEditorActivity::class.java).apply {
            putExtra("JOURNAL_EDITOR_INIT_PARAMS_KEY", JournalEditorAction.EditEntry(entryId = entryId))
        }
        composeView.context.startActivity(intent)

    }

    /**
     * entryType may be null and is passed unchanged into CreateNewEntry.
     */
    override fun onEntryDateSelected(entryType: String?, selectedDate: LocalDate) {
        val intent = Intent(composeView.context, JournalEditorActivity::class.java).apply {
            putExtra("JOURNAL_EDITOR_INIT_PARAMS_KEY", JournalEditorAction.CreateNewEntry(entryType, selectedDate))
        }
        composeView.context.startActivity(intent)
    }
}
