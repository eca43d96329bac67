// Stand-in for the shipped build's obfuscated name of androidx.emoji2's FontRequestEmojiCompatConfig
// (an AAR): the config of the emoji stand-in; b holds the init callbacks.
package j5;

import android.content.Context;

import java.util.Set;

public class e_2 {
    public final Context context;
    public final q4.e_2 fontRequest;
    public Set<a_2.d_2> b;

    public e_2(Context context, q4.e_2 fontRequest) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fontRequest = fontRequest;
    }
}
