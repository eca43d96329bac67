// Stand-in for Google Play services' OnSuccessListener (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
