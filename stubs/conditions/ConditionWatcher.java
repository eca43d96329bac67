// Stand-in for the retry library's stop strategy, under the name the decompiled code gives it:
// Condition.check tells the retryer (j30.f_2) to stop retrying.
package conditions;

public final class ConditionWatcher {
    private ConditionWatcher() {
    }

    public interface Condition {
        boolean check();
    }
}
