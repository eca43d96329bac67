package migration;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Process-wide switches of this Android build and the users it treats apart, with the small
 * helpers read beside them. The flags are plain static fields: SylaVikApplication sets enabled
 * and migrated at start; the others keep their defaults unless a migration sets them. The
 * ensure/load/init calls only make sure the class is initialised before a flag is read.
 */
public final class AffectedUsersMigration {

    /** This build is not the iOS one: no iOS icons, no iOS platform name. */
    public static boolean isIos = false;
    public static boolean useIosIcon = false;
    public static boolean useIosIcons = false;

    public static boolean enabled;
    public static boolean migrated;
    public static boolean watchEnabled;
    public static boolean shouldRun;

    /** Whether the current user is one of the users that the version 85 migration fixes. */
    public static boolean isAffected;
    public static boolean isAffectedUser;
    public static boolean affected;
    public static boolean active;

    private AffectedUsersMigration() {
    }

    public static void ensureInitialized() {
    }

    public static void ensureLoaded() {
    }

    public static void load() {
    }

    public static void init() {
    }

    public static void check() {
    }

    public static void prepare() {
    }

    public static void run() {
    }

    /** Shows the activity's content full screen, without the system bars. */
    public static void run(Activity activity) {
        applyFullscreen(activity);
    }

    public static void applyFullscreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isMigrated() {
        return migrated;
    }

    public static boolean isMigrationDone() {
        return migrated;
    }

    public static boolean isAffected() {
        return isAffected;
    }

    /** Android plays the DASH address of a video rather than the HLS one. */
    public static boolean isDashPreferred() {
        return true;
    }

    /** True when the database upgrade must run its extra step for the affected users. */
    public static boolean executeAffectedUsers(Object database) {
        return isAffected;
    }

    /** A new unique id for a habit, ritual or other record made on this device. */
    public static String generateUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String newUid() {
        return generateUid();
    }

    /** Product ids known under another name; none in this build. */
    public static List<String> getProductAliases() {
        return Collections.emptyList();
    }

    /** Old store product ids, lower case; none in this build. */
    public static Set<String> getLegacySkus() {
        return Collections.emptySet();
    }
}
