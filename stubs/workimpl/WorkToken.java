// Stand-in under the app's name for WorkManager's StartStopToken (the library ships as an AAR): the
// token that names one run of a piece of work.
package workimpl;

public class WorkToken {
    public final String workSpecId;

    public WorkToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
