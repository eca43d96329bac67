// Stand-in for the push-messaging library's handling of a notification intent once its task
// completes (MultiCallback kind 1). No messaging service is here: the library's notification
// analytics are not rebuilt, so the intent is left as it is.
package pushmessaging;

import android.content.Intent;

public final class MessagingIntents {
    private MessagingIntents() {
    }

    public static void handle(Intent intent) {
    }
}
