/*
 * Reads Note rows for a habit from database and attaches the related habit fetched through
 * habitRepository. Each single-note lookup passes its result through attachHabit, which stores the
 * habit as a transitory value named habit when the note has a habit id. attachHabit returns a null
 * note as null.
 */
package app.repository;

import app.database.AppDatabase;

import co.sylavik.shared.data.Note;

import com.yahoo.squidb.data.SquidDatabase;

import org.joda.time.DateTime;

public final class ReminderRepository {

    public final AppDatabase database;

    public final ItemRepository habitRepository;

    public ReminderRepository(AppDatabase database, ItemRepository habitRepository) {
        super();
        this.database = database;
        this.habitRepository = habitRepository;
    }

    /**
     * The isNot null condition on createdAtColumn leaves out notes without a createdAt value
     * before database.h is applied.
     */
    public int countActiveByHabitId(String str) {
        return this.database.h(Note.class, md0.m_2.b(Note.habitIdColumn.i(str), new md0.c_2(Note.createdAtColumn, md0.y_2.isNot, null)));
    }

    public Note findById(long remindId) {
        return attachHabit(database.o(Note.class, remindId, Note.columns));
    }

    /**
     * Returns the same note instance it was given. When getHabitId() is null, no habit is looked
     * up and the note comes back unchanged.
     */
    public Note attachHabit(Note note) {
        if (note == null) return null;
        if (note.getHabitId() != null) {
            note.putTransitory("habit", habitRepository.find(note.getHabitId()));
        }
        return note;

    }

    public Note findFirstByHabitId(String habitId) {
        return attachHabit(SquidDatabase.P(Note.class, database.q(Note.class,
                new md0.b0_2(Note.columns).k(md0.m_2.b(Note.habitIdColumn.i(habitId), Note.createdAtColumn.m())))));
    }

    /**
     * The upper bound uses lte on to's millis, so a note created exactly at to is included. The
     * lower bound is built from from's millis.
     */
    public Note findBetween(String habitId, DateTime from, DateTime to) {
        md0.b0_2 queryBuilder = new md0.b0_2(Note.columns)
                .k(md0.m_2.b(Note.habitIdColumn.i(habitId),
                        Note.createdAtColumn.j(from.getMillis()),
                        new md0.c_2(Note.createdAtColumn, md0.y_2.lte, Long.valueOf(to.getMillis()))));
        return attachHabit(SquidDatabase.P(Note.class, database.q(Note.class, queryBuilder)));
    }

}
