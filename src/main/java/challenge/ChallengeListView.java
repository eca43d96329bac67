package challenge;

import presenter.ScreenNamed;

/**
 * A challenge list screen; refreshList loads and shows its challenges again.
 */
public interface ChallengeListView extends ScreenNamed {
    void refreshList();
}
