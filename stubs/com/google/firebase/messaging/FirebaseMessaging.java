// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, with the members the app's code reads
// under their shipped names: d the app's context, g the auto-init setting (a_2: a loads it once,
// c the explicit setting or null), o the shared token store (a_2 in this package, made on first
// use), a the Firebase app and l its app-version provider. No messaging service is here: getToken hands
// out the install's own token, made on first use and kept in the token store's preferences (as the
// real service gives each install one), and topic subscriptions are only kept in memory
// (subscribeToTopic, unsubscribeFromTopic).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.UUID;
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

    /** The install's push token: the stored one, else a new one, stored as the token step stores one. */
    public Task<String> getToken() {
        com.google.firebase.messaging.a_2 store = new com.google.firebase.messaging.a_2(d);
        synchronized (FirebaseMessaging.class) {
            String stored = store.a.getString("|T|*|*", null);
            try {
                if (stored != null) {
                    return Tasks.forResult(new org.json.JSONObject(stored).getString("token"));
                }
                String token = UUID.randomUUID().toString();
                store.a.edit().putString("|T|*|*", new org.json.JSONObject().put("token", token)
                        .put("timestamp", System.currentTimeMillis()).toString()).commit();
                return Tasks.forResult(token);
            } catch (org.json.JSONException e) {
                return Tasks.forException(e);
            }
        }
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
