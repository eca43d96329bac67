/*
 * Models the two requests the journal editor accepts: edit an existing entry by id, or create one
 * with an optional type and date.
 */
package co.sylavik.app.ui.screen.journaleditor

import org.joda.time.LocalDate

import java.io.Serializable

/**
 * [Serializable] action handed to the journal editor.
 */
sealed class JournalEditorAction : Serializable {
    data class EditEntry(val entryId: String) : JournalEditorAction()
    data class CreateNewEntry(val entryType: String? = null, val date: LocalDate? = null) : JournalEditorAction()
}
