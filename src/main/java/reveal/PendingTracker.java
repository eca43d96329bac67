package reveal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids marked for a while. The caller adds an id to pendingIds and posts a delayed message whose obj
 * is the id to handler; when it arrives the id is dropped and listener is told, so it can revert
 * what it marked.
 */
public final class PendingTracker {

    /** Told when an id's delay has passed. */
    public interface Listener {
        void onExpired(String id);
    }

    public final Set<String> pendingIds = new HashSet<>();
    public final Listener listener;
    public final Handler handler;

    public PendingTracker(Listener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                String id = (String) message.obj;
                if (pendingIds.remove(id)) {
                    PendingTracker.this.listener.onExpired(id);
                }
            }
        };
    }
}
