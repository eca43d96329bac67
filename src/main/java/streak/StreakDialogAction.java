/*
 * StreakViewModel's action type; Choice supplies showing freeze info and dismissing.
 */
package streak;

public interface StreakDialogAction {

    enum Choice implements StreakDialogAction {
        SHOW_FREEZE_INFO,
        DISMISS,
    }
}
