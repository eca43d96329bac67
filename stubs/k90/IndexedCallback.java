// Stand-in for the obfuscated k90.IndexedCallback: a task continuation picked by an index, handed
// to Task.onSuccess by OnBoardingActivity after its purchase restore. Its body is not in this
// project; this stand-in takes the finished task and yields nothing.
package k90;

import app.task.Continuation;
import app.task.Task;

public final class IndexedCallback implements Continuation<Object, Object> {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public Object continueWith(Task<Object> task) {
        return null;
    }
}
