/*
 * Implements EntityStore for QuizRecord rows in AppDatabase, keyed by QuizRecord.ID. getQuiz
 * returns a stored record as a QuizModel built from its uid, title, subtitle, image, content and
 * accent colour.
 */
package app.repository;

import app.camera.impl.Strings;
import app.content5.QuizModel;
import app.database.AppDatabase;
import app.quiz.data.QuizRecord;

public final class UidEntityRepository implements EntityStore {

    public final AppDatabase database;

    public UidEntityRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public int indexOf(String id) {
        // Throws IllegalStateException when database.m returns 0 for the id; otherwise returns
        // that count.
        int numberOfDeletedLines = database.m(QuizRecord.class, QuizRecord.ID
                .i(id));
        if (numberOfDeletedLines == 0) {
            throw new IllegalStateException(Strings.concat("Cannot delete object with id=", id));
        }
        return numberOfDeletedLines;
    }

    @Override
    public boolean isStored(Syncable e) {
        QuizRecord QuizRecord = (QuizRecord) e;
        // Throws when database.J returns false, so any normal return is true.
        if (!database.J(QuizRecord, 0)) {
            throw new IllegalStateException("Cannot persist object with id=" + QuizRecord.getUid());
        }
        return true;
    }

    @Override
    public long count() {
        //There is not entity in database
        long entityCount = -1;
        // Stays -1 unless database.h reports more than zero quiz rows; otherwise it takes
        // database.S over the UPDATED_AT query.
        if (database.h(QuizRecord.class, null) > 0) {
            entityCount = database.S(new md0.b0_2(QuizRecord.UPDATED_AT)
                    .j(QuizRecord.UPDATED_AT.h())
                    .e(QuizRecord.TABLE));
        }
        return entityCount;
    }

    @Override
    public Syncable find(String id) {
        return database.p(QuizRecord.class, QuizRecord.ID
                .i(id), QuizRecord.PROPERTIES);
    }

    /** The stored quiz with this id as the content shows it, or null when none is stored. */
    public QuizModel getQuiz(String id) {
        // Uses the same ID filter and property set as find.
        QuizRecord record = database.p(QuizRecord.class, QuizRecord.ID.i(id), QuizRecord.PROPERTIES);
        if (record == null) {
            return null;
        }
        return new QuizModel(record.getUid(), record.get(QuizRecord.TITLE), record.get(QuizRecord.SUBTITLE),
                record.get(QuizRecord.IMAGE), record.get(QuizRecord.CONTENT), record.get(QuizRecord.ACCENT_COLOR));
    }
}
