// Stand-in for the Facebook SDK's AnalyticsUserIDStore, as the app's code uses it: the user id
// (userID) that app events would carry and the lock (lock) it is read and written under; the app's
// dispatcher sets it and keeps it in the default preferences. Nothing is sent anywhere.
package com.facebook.appevents;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AnalyticsUserIDStore {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile String userID;

    private AnalyticsUserIDStore() {
    }
}
