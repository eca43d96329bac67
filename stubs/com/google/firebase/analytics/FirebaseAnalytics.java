// Stand-in for Firebase Analytics (Firebase ships as AARs and reports to Google): keeps the events,
// user id and user properties it is given and sends nothing. Field a is the recorder the app writes
// to under the shipped build's names: zzy log an event, zzN set the user id, zzO set a user property.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Recorder a = new Recorder();
    private final String appInstanceId = UUID.randomUUID().toString();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    public static final class Recorder {
        final List<Bundle> events = new ArrayList<>();
        final Map<String, String> userProperties = new HashMap<>();
        String userId;

        public synchronized void zzy(String eventName, Bundle params) {
            Bundle event = params == null ? new Bundle() : new Bundle(params);
            event.putString("event_name", eventName);
            events.add(event);
        }

        public synchronized void zzN(String id) {
            userId = id;
        }

        public synchronized void zzO(String origin, String name, Object value, boolean fromApp) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, String.valueOf(value));
            }
        }
    }
}
