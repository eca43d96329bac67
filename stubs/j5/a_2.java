// Stand-in for the shipped build's obfuscated name of androidx.emoji2's EmojiCompat (an AAR): h is the
// shared instance, g its lock. No emoji font is downloaded here, so loading fails and each init
// callback is told so; text is shown with the system's own emoji.
package j5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final Object g = new Object();
    public static volatile a_2 h;

    public abstract static class d_2 {
        public void a() {
        }

        public void b(Throwable throwable) {
        }
    }

    private final e_2 config;

    public a_2(e_2 config) {
        this.config = config;
        final List<d_2> callbacks = config.b == null ? new ArrayList<>() : new ArrayList<>(config.b);
        final Throwable failure = new IllegalStateException("No emoji font provider is available");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (d_2 callback : callbacks) {
                callback.b(failure);
            }
        });
    }
}
