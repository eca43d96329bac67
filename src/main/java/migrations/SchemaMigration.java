package migrations;

import app.database.Migration;

/**
 * One release's schema step of the database upgrade (StateHelpers.postEvent).
 * The statements of these steps are not part of this tree, so the step runs none: a new install
 * gets every table whole from AppDatabase's schema, and the content they seeded comes from the
 * content sync.
 */
public class SchemaMigration extends Migration {
    /** Which release's step this is, as AppDatabase's upgrade path numbers them. */
    public final int step;

    public SchemaMigration(int step) {
        this.step = step;
    }
}
