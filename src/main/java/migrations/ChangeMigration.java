package migrations;

import app.database.Migration;

/**
 * The content change that goes with the ringtone table (upgrade case 15).
 * The statements of these steps are not part of this tree, so the step runs none: a new install
 * gets every table whole from AppDatabase's schema, and the content they seeded comes from the
 * content sync.
 */
public class ChangeMigration extends Migration {
    /** Which release's step this is, as AppDatabase's upgrade path numbers them. */
    public final int step;

    public ChangeMigration(int step) {
        this.step = step;
    }
}
