package app.journal.ui

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * What the journal screen asks its host to do: open an entry, start an entry of a type (or of no
 * type yet) on a day, or write a quick note of a type at a time.
 */
interface JournalScreenListener {
    fun onEntryOpened(entryId: String)

    fun onEntryDateSelected(entryType: String?, selectedDate: LocalDate)

    fun onEntryTimeSelected(entryType: String, entryTime: DateTime)
}
