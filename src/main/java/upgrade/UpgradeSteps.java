package upgrade;

import app.database.AppDatabase;
import app.database.Migration;

/**
 * One release's upgrade step of the database, run as a migration like the other steps. The
 * statements of these steps are not part of this tree, so a step runs none: a new install gets
 * every table whole from AppDatabase's schema, and the content they seeded comes from the content
 * sync.
 */
public final class UpgradeSteps extends Migration {
    /** Which release's step this is, as AppDatabase's upgrade path numbers them. */
    public final int step;

    public UpgradeSteps(int step) {
        this.step = step;
    }

    public static void apply(int step, AppDatabase database) {
        database.runMigration(new UpgradeSteps(step));
    }
}
