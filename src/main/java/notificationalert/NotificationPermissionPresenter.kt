package notificationalert

import app.coaching.strings.StringProvider
import app.storage.UserStorage

/**
 * What the notification alert step's host is built with: the app's string resources (the alert's
 * default texts come from them) and the user's storage.
 */
class NotificationPermissionPresenter(
    val strings: StringProvider,
    val userStorage: UserStorage
)
