/*
 * Runs migrations against a fresh in-memory SQLite database under Robolectric and checks their
 * SQL. One case builds a ritual table with the old full-screen flag, runs only the statements that
 * table can take, and reads each row's alarm type back through Ritual. Another checks that the
 * shared statements come before the language's own and that an unknown language tag throws. A
 * third checks that the app version row is written only when a version is given.
 */
package migrations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.Migration;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.AlarmType;

/** The data migrations run against the app's database in the user's language. */
@RunWith(RobolectricTestRunner.class)
public class ContentSeedQueriesTest {

    /**
     * create(null) opens an in-memory database, and JUnit makes a new instance per test, so each
     * test starts with no tables.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @After
    public void close() {
        db.close();
    }

    @Test
    public void alarmTypeMigrationTurnsTheFullScreenFlagIntoAlarmTypes() {
        db.execSQL("CREATE TABLE ritual (id INTEGER PRIMARY KEY, name TEXT, isFullScreenAlarm INTEGER)");
        insertRitual(1, 1);
        insertRitual(2, 0);
        insertRitual(3, null);

        for (String sql : new ContentSeedQueries().getSql("en")) {
            // Only these statements run, as the only table created here is ritual.
            if (sql.startsWith("ALTER") || sql.startsWith("UPDATE ritual")) {
                db.execSQL(sql);
            }
        }

        // A flag of 1 becomes FULL_SCREEN, 0 becomes HALF_SCREEN, and a NULL flag becomes SIMPLE.
        assertEquals(AlarmType.FULL_SCREEN, storedAlarmType(1));
        assertEquals(AlarmType.HALF_SCREEN, storedAlarmType(2));
        assertEquals(AlarmType.SIMPLE, storedAlarmType(3));
    }

    @Test
    public void sharedQueriesComeBeforeTheLanguageOnesAndUnknownLanguagesFail() {
        ContentSeedQueries seed = new ContentSeedQueries();
        String[] brazilian = seed.getSql("pt_br");
        assertEquals(5, brazilian.length);
        // The first 3 of the 5 statements are the defaults, and the last is the second entry of
        // the Brazilian Portuguese list.
        assertArrayEquals(seed.getDefaultQueries(), Arrays.copyOf(brazilian, 3));
        assertEquals(seed.getPortugueseBrazilianQueries()[1], brazilian[4]);
        try {
            // The tag is matched as written, so the hyphenated form throws.
            seed.getSql("pt-BR");
            fail("only the supported language tags have migrations");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void appVersionIsStoredOnlyWhenKnown() {
        db.execSQL("CREATE TABLE keyvaluestorage (name TEXT, kvsKey TEXT, value TEXT, type TEXT)");
        Migration none = new AppVersionQueries(Optional.empty());
        // With no version there are no statements at all, so nothing is written.
        assertEquals(0, none.getSql("de").length);
        for (String sql : new AppVersionQueries(Optional.of(42)).getSql("de")) {
            db.execSQL(sql);
        }
        try (Cursor c = db.rawQuery("SELECT value, type FROM keyvaluestorage WHERE kvsKey = ?", new String[] {"appVersion"})) {
            c.moveToFirst();
            // value is a TEXT column, so getInt reads the stored text as 42; type records that it
            // is an integer.
            assertEquals(42, c.getInt(0));
            assertEquals("INTEGER", c.getString(1));
        }
    }

    private void insertRitual(long id, Integer fullScreen) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", "Morning");
        // A null Integer is stored as SQL NULL, which is the third case the migration has to map.
        values.put("isFullScreenAlarm", fullScreen);
        db.insert("ritual", null, values);
    }

    private AlarmType storedAlarmType(long id) {
        try (Cursor c = db.rawQuery("SELECT alarmType FROM ritual WHERE id = ?", new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            Ritual ritual = new Ritual();
            // The raw column goes through Ritual so that the asserts compare AlarmType values and
            // not their stored codes.
            ritual.set(Ritual.ALARM_TYPE, c.getInt(0));
            return ritual.getAlarmType();
        }
    }
}
