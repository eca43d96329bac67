// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, with the members the app's code reads
// under their shipped names: d the app's context, g the auto-init setting (a_2: a loads it once,
// c the explicit setting or null), o the shared token store (a_2 in this package, made on first
// use), a the Firebase app and l its app-version provider. No messaging service is here: no token is
// fetched, and topic subscriptions are only kept in memory (subscribeToTopic, unsubscribeFromTopic).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import firebasecore.CoreApp;
import messagingsupport.AppVersionProvider;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 o;

    public final CoreApp a;
    public final Context d;
    public final a_2 g;
    public final AppVersionProvider l;
    /** The topics this device is subscribed to. */
    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public FirebaseMessaging(CoreApp app, Context context) {
        this.a = app;
        this.d = context;
        this.g = new a_2(context);
        this.l = new AppVersionProvider(context);
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** The auto-init setting, read from the app's preferences once. */
    public static final class a_2 {
        private static final String PREFS = "com.google.firebase.messaging";
        private static final String KEY = "auto_init";

        private final Context context;
        private boolean loaded;
        public Boolean c;

        a_2(Context context) {
            this.context = context;
        }

        public synchronized void a() {
            if (loaded) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            c = prefs.contains(KEY) ? prefs.getBoolean(KEY, false) : null;
            loaded = true;
        }
    }
}
