// Stand-in for the shipped build's obfuscated name of the continuation that ends Crashlytics' settings
// start-up; nothing follows it.
package l90;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class c_2 implements Continuation<Object, Object> {
    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
