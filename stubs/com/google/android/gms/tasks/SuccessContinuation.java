// Stand-in for Google Play services' SuccessContinuation (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
