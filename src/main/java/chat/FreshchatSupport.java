package chat;

import android.content.Context;

import app.auth.UserAuthManager;
import app.freshchat.FreshchatUserSession;
import app.language.DeviceInfoProvider;

/**
 * The Freshchat user session bound to the app's context: FreshchatUserSession.syncUserOnce hands
 * this context to Freshchat.getInstance.
 */
public class FreshchatSupport extends FreshchatUserSession {
    public final Context context;

    public FreshchatSupport(Context context, DeviceInfoProvider appInfo, UserAuthManager userRepository) {
        super(appInfo, userRepository);
        this.context = context;
    }
}
