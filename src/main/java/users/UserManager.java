package users;

import app.storage.UserStorage;
import app.time.Clock;
import config.AppInfo;
import remoteconfig.ConfigDefaults;

/**
 * A type that app.injection.ActivityComponentImpl (userManagerProvider) binds and
 * app.factories.ServiceFactory2 (case 20) builds; no line of the program calls a member of it yet.
 */
public class UserManager {
    public final UserStorage userStorage;
    public final Clock clock;
    public final ConfigDefaults configDefaults;
    public final AppInfo appInfo;

    public UserManager(UserStorage userStorage, Clock clock, ConfigDefaults configDefaults, AppInfo appInfo) {
        this.userStorage = userStorage;
        this.clock = clock;
        this.configDefaults = configDefaults;
        this.appInfo = appInfo;
    }
}

