// Stand-in for the shipped build's obfuscated name of Crashlytics' settings fetch step on the
// controller (a); this build fetches nothing, so it ends at once.
package w90;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements SuccessContinuation<Object, Void> {
    public final e_2 a;

    public d_2(e_2 controller) {
        this.a = controller;
    }

    @Override
    public Task<Void> then(Object ignored) {
        return Tasks.forResult(null);
    }
}
