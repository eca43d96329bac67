// Stand-in for Google Play services' OnCompleteListener (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
