// Stand-in for Firebase Cloud Messaging's new-token broadcast (a renamed package of the shipped
// build): sends the intent to this app's own package only.
package messagingsupport;

import android.content.Context;
import android.content.Intent;

public class TokenBroadcaster {
    private final Context context;

    public TokenBroadcaster(Context context) {
        this.context = context;
    }

    public void send(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
