// Stand-in for a shipped-build (obfuscated) name of WorkManager's ConstraintTracker, as the app's
// dispatcher reads it: e, the constraint's current state, which its listeners are told.
package a7;

public class h_2<T> {
    public T e;
}
