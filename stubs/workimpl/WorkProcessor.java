// Stand-in under the app's name for WorkManager's Processor (the library ships as an AAR): it keeps
// the work it was asked to start; a token already running is not started again.
package workimpl;

import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    private final Map<String, WorkerParameters.RuntimeExtras> running = new HashMap<>();

    public synchronized boolean startWork(WorkToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        if (running.containsKey(token.workSpecId)) {
            return false;
        }
        running.put(token.workSpecId, runtimeExtras);
        return true;
    }
}
