// Stand-in for androidx.work.ExistingWorkPolicy: what enqueueing unique work does when the name is taken.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
