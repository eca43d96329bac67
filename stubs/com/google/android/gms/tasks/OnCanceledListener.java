// Stand-in for Google Play services' OnCanceledListener (the library ships as an AAR); see Task.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
