package app.continuations;

import app.background2.DispatchCallable;
import app.content3.AppDependencies;
import app.journalhome.JournalHomeStateImpl;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Continuations of the task chains, one per kind (merged lambdas); first, second and third are
 * what the call site hands in.
 */
public final class ContinuationCallback implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        switch (this.kind) {
            case 11: {
                // dispatch6.SelectDateAction's journal day load, after the habit step: the entry
                // types still open that day go into the day's state, then the day's note is read
                // (background2.DispatchCallable 13, an Optional of its ContentRef).
                AppDependencies appDependencies = (AppDependencies) this.first;
                JournalHomeStateImpl.Builder details = (JournalHomeStateImpl.Builder) this.second;
                DateTime dateTime = (DateTime) this.third;
                details.availableEntries = (List) task.getResult();
                return Task2.callInBackground(new DispatchCallable(13, appDependencies.userStore, dateTime));
            }
            default:
                throw new IllegalStateException("Unknown continuation " + this.kind);
        }
    }
}
