/*
 * Base for handlers that act only on messages whose USER_ID names the current session user.
 */
package app.fcm;

import app.storage.UserStorage;

import java.util.Map;
import java.util.Objects;

/**
 * Message handler for data targeted to a specific userId
 */
public abstract class UserTargetedFcmMessageHandler implements FcmMessageHandler {

    public final UserStorage session;

    public UserTargetedFcmMessageHandler(UserStorage session){
        this.session = session;
    }

    /**
     * A missing USER_ID yields the sentinel and returns false, as does a literal "NO_TARGET_USER".
     * Otherwise it returns true only when USER_ID equals session.getUserId(), and false when that
     * id is null.
     */
    public final boolean isTargetedAtCurrentUser(Map<String, String> data) {
        String defaultTargetUserId = "NO_TARGET_USER";
        String targetedUserId = data.getOrDefault("USER_ID", defaultTargetUserId);
        String currentUserId = session.getUserId();

        if (Objects.equals(targetedUserId, defaultTargetUserId)) {
            return false;
        }

        return targetedUserId.equals(currentUserId);
    }
}
