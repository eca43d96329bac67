/*
 * Screen contract that receives a ritual with its unlock list, each entry a user habit paired with
 * an integer.
 */
package app.unlock;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import java.util.List;

import presenter.ScreenNamed;

public interface UnlockView extends ScreenNamed {

    void showUnlocks(Ritual ritual, List<ImmutablePair<UserHabit, Integer>> unlocks);
}
