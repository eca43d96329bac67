/*
 * Pushes the signed-in user's email and a small property map to the Freshchat SDK once per session
 * object, then registers an auth listener. syncUserOnce drives the flow and buildUserProperties
 * supplies the map. The synced flag is the shared state that stops a second run.
 */
package app.freshchat;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

import app.auth.UserAuthManager;

import actions.ActionDispatcher;

import app.language.DeviceInfoProvider;

import java.util.HashMap;

import chat.FreshchatSupport;

public abstract class FreshchatUserSession {
    /**
     * Set before any SDK call, so an exception partway through still leaves it true and later
     * calls do nothing.
     */
    public boolean synced = false;
    public final DeviceInfoProvider appInfo;
    public final UserAuthManager userRepository;
    private static final String APP_PROPERTY_NAME = "App";
    private static final String PLATFORM_PROPERTY_NAME = "Platform";
    private static final String ANDROID_VALUE = "android";

    public FreshchatUserSession(DeviceInfoProvider appInfo, UserAuthManager userRepository) {
        this.appInfo = appInfo;
        this.userRepository = userRepository;
    }

    public final HashMap buildUserProperties() {
        final HashMap<String, String> properties = new HashMap<>();
        final String appName = appInfo.getAppName();
        appInfo.getVersionName();
        properties.put(APP_PROPERTY_NAME, appName + " 4.0");
        appInfo.getPlatform();
        properties.put(PLATFORM_PROPERTY_NAME, ANDROID_VALUE);
        return properties;
    }

    /**
     * Synchronized so two threads cannot both see synced as false. The casts require the runtime
     * object to be a FreshchatSupport; any other subclass fails here with ClassCastException.
     */
    public final synchronized void syncUserOnce() {
        if (!synced) {
            synced = true;
            final String email = userRepository.getEmail();
            final Freshchat freshchat = Freshchat.getInstance(((FreshchatSupport) this).context);
            final FreshchatUser freshChatUser = freshchat.getUser();
            freshChatUser.setEmail(email);
            freshchat.setUser(freshChatUser);

            final HashMap userProperties = buildUserProperties();
            Freshchat.getInstance(((FreshchatSupport) this).context).setUserProperties(userProperties);

            userRepository.addAuthListener(new ActionDispatcher(this, 19));
        }
    }
}
