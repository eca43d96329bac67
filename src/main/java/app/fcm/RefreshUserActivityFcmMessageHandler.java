/*
 * Reacts to REFRESH_USER_ACTIVITY action messages addressed to the current user. It starts a
 * notification fetch on the repository's prefs, passes the stream through CyvoNiaTransform and
 * CyvoNiaCallback, and subscribes with CirclePresenterActions and ActionRouter.
 */
package app.fcm;

import app.circles.create.CirclePresenterActions;
import app.journal2.ActionRouter;
import app.storage.UserStorage;
import cyvonia.CyvoNiaCallback;
import cyvonia.CyvoNiaRepository;
import cyvonia.CyvoNiaTransform;

import java.util.Map;

public final class RefreshUserActivityFcmMessageHandler extends UserTargetedFcmMessageHandler {

    public final CyvoNiaRepository userActivityRefresher;

    public RefreshUserActivityFcmMessageHandler(CyvoNiaRepository userActivityRefresher, UserStorage userStorage) {
        super(userStorage);
        this.userActivityRefresher = userActivityRefresher;
    }

    @Override
    public final boolean handle(String topic, Map<String, String> data) {
        if (!"REFRESH_USER_ACTIVITY".equals(data.get("ACTION"))) {
            return false;
        }

        if (!isTargetedAtCurrentUser(data)) {
            return false;
        }

        // The method returns true right after subscribe, whatever the stream's eventual outcome.
        userActivityRefresher.prefs.fetchNotifications(false)
                .map(new CyvoNiaTransform(userActivityRefresher, 0))
                .peek(new CyvoNiaCallback(userActivityRefresher, 0))
                .subscribe(new CirclePresenterActions(29), new ActionRouter(5));

        return true;
    }

}
