package migrations;

import app.database.Migration;

/**
 * One release's index and record step of the database upgrade (MiscUtils.postRecord).
 * The statements of these steps are not part of this tree, so the step runs none: a new install
 * gets every table whole from AppDatabase's schema, and the content they seeded comes from the
 * content sync.
 */
public class IndexMigration extends Migration {
    /** Which release's step this is, as AppDatabase's upgrade path numbers them. */
    public final int step;

    public IndexMigration(int step) {
        this.step = step;
    }
}
