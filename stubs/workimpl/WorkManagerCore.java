// Stand-in under the app's name for WorkManager's WorkManagerImpl (the library ships as an AAR), of
// which the app reads the processor that starts work.
package workimpl;

public class WorkManagerCore {
    public final WorkProcessor workProcessor = new WorkProcessor();
}
