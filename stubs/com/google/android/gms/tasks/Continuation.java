// Stand-in for Google Play services' Continuation (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
