// Stand-in for Play Core's ReviewInfo (in-app review), as the app's code reads it: c the intent that
// shows the review confirmation, d whether there is nothing to show. No Play Store is here, so no
// review is ever requested or shown.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent c();

    public abstract boolean d();
}
