// Stand-in for Firebase Remote Config's continuations on a ConfigUpdater (a renamed package of the
// shipped build). Kind 10 ends the activate step: the fetched content counts as activated when its
// write to the activated cache succeeded.
package configsync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.config.update.ConfigUpdater;

public final class ConfigUpdateContinuation implements Continuation {
    public final ConfigUpdater updater;
    public final int kind;

    public ConfigUpdateContinuation(ConfigUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (kind == 10) {
            return Boolean.valueOf(task.isSuccessful());
        }
        throw new IllegalStateException("No continuation of kind " + kind);
    }
}
