// Stand-in for WorkManager's IdGenerator (androidx.work.impl.utils): the database whose id
// sequences the job and alarm ids come from.
package jobids;

public class IdGenerator {
    public final Object workDatabase;

    public IdGenerator(androidx.work.impl.WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
