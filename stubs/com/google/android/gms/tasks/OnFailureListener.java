// Stand-in for Google Play services' OnFailureListener (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
