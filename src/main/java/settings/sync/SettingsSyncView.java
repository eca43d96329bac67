/*
 * Lists the updates a settings sync presenter can push to its screen, such as the loaded ritual
 * with its habits or a swap of two rows.
 */
package settings.sync;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import java.util.List;

import presenter.ScreenNamed;

public interface SettingsSyncView extends ScreenNamed {
    void showSettings(Ritual ritual, List<UserHabit> userHabits);

    void showItemUpdated(final UserHabit userHabit, int position);

    void showItemDeleted(UserHabit userHabit);

    void notifyItemsSwapped(int fromPosition, int toPosition);
}
