/*
 * Resolves feature flags by name for the app and notifies listeners when a manual override changes
 * a flag's value. A stored "flag_" boolean wins; otherwise a lookup blocks until the loaded flag
 * is true, then evaluates the in-memory expression for the name, with true as the default. The
 * constructor starts a background task at once. Every first evaluation of a name, and every later
 * change in its result, is recorded in flagCache and sent to analytics. setFlagOverride and
 * resetFlag write or clear the stored keys and notify listeners only when the resolved value
 * actually changes.
 */
package co.sylavik.shared.config;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.clicks.TaskContinuation;
import app.factories2.DispatchCallable;
import app.flow.FlowCallback;
import evaluation.FeatureEvaluation;
import remoteconfig.RemoteConfig;
import app.result.Attempt;
import app.storage.StorageHolder;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Feature {
    public final ArrayList<FeatureListener> listeners;
    public final StorageHolder settingsStore;
    /**
     * Holds the last logged value of each flag name, so repeated evaluations that return the same
     * result are not sent to analytics again.
     */
    public final HashMap flagCache;
    public final Object loadLock;
    public final AtomicBoolean loaded;
    public final AnalyticsTracker analytics;
    public final RuleEngine ruleEngine;
    public final RemoteConfig remoteConfig;
    /**
     * Read by isFlagEnabled after loading completes. It is separate from the "expression_" entries
     * in storage, so removing those entries does not change this map.
     */
    public Map<String, String> expressionOverrides;

    public static class FeatureException extends RuntimeException {
        public FeatureException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Forwards a change only when the changed name equals featureName exactly. A null name passed
     * to onChanged throws a NullPointerException.
     */
    public static abstract class NamedFeatureListener implements FeatureListener {
        public final String featureName;

        public abstract void onMatched();

        public NamedFeatureListener(String str) {
            this.featureName = str;
        }

        @Override
        public final void onChanged(String str) {
            if (str.equals(this.featureName)) {
                onMatched();
            }
        }
    }

    public interface FeatureListener {
        void onChanged(String str);
    }

    public Feature(StorageHolder storageHolder, RuleEngine ruleEngine, RemoteConfig remoteConfig, AnalyticsTracker analyticsTracker) {
        ArrayList<FeatureListener> listenerList = new ArrayList<>();
        this.listeners = listenerList;
        this.expressionOverrides = new HashMap();
        this.flagCache = new HashMap();
        this.loadLock = new Object();
        this.loaded = new AtomicBoolean();
        this.settingsStore = storageHolder;
        this.ruleEngine = ruleEngine;
        this.remoteConfig = remoteConfig;
        this.analytics = analyticsTracker;
        this.loaded.set(false);
        // loaded is set to false just before this background task starts, so any isFlagEnabled
        // call for a name without a stored "flag_" key blocks until loaded becomes true.
        Task2.call(new DispatchCallable(this, 4)).continueWith(new TaskContinuation(this, 12));
    }

    public final void addListener(FeatureListener featureListener) {
        this.listeners.add(featureListener);
    }

    public final Map<String, String> getExpressionOverrides() {
        // Keys keep their "expression_" prefix of 11 characters, which substring(11) cuts off; for
        // example, "expression_dark_mode" becomes "dark_mode". A stored value that is not a String
        // throws ClassCastException.
        Map<String, ?> allValues = this.settingsStore.storage.getAllWithPrefix("expression_");
        if (allValues.isEmpty()) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, ?> entry : allValues.entrySet()) {
            hashMap.put(entry.getKey().substring(11), (String) entry.getValue());
        }
        return hashMap;
    }

    /**
     * The result starts as true, which covers a name that has neither a stored flag nor an
     * expression that passes the t0 check.
     */
    public final boolean isFlagEnabled(String str) {
        boolean booleanValue = true;
        // A stored boolean override returns without waiting for loading.
        if (this.settingsStore.storage.contains("flag_" + str)) {
            booleanValue = this.settingsStore.storage.getBoolean("flag_" + str, true);
        } else {
            // The outer loop keeps waiting after an interrupt. The check of loaded is repeated
            // inside the lock so that a notify on loadLock that arrives just before wait() is not
            // missed.
            while (!this.loaded.get()) {
                try {
                    synchronized (this.loadLock) {
                        if (!this.loaded.get()) {
                            this.loadLock.wait();
                        }
                    }
                } catch (InterruptedException unused) {
                }
            }
            if (this.expressionOverrides.containsKey(str)) {
                String str2 = this.expressionOverrides.get(str);
                if (b2_2.t0(str2)) {
                    // Evaluates the expression against a blank triggered event. On failure,
                    // recover supplies the value to use, and getOrThrow rethrows if no value
                    // results.
                    booleanValue = ((Boolean) Attempt.of(new FeatureEvaluation(7, this, str2, TriggeredEvent.BLANK))
                            .recover(new FlowCallback(str2, 2))
                            .getOrThrow())
                            .booleanValue();
                }
            }
        }
        // Logs the first evaluation of a name, and later ones only when the result differs. For
        // example, true, true, false logs twice: once on the first call and once on the change to
        // false.
        if (!this.flagCache.containsKey(str)) {
            logFlagEvaluation(str, booleanValue);
        } else if (Boolean.TRUE.equals(this.flagCache.get(str)) != booleanValue) {
            logFlagEvaluation(str, booleanValue);
        }
        return booleanValue;
    }

    /** isFlagEnabled under the names its callers use. */
    public final boolean isEnabled(String name) {
        return isFlagEnabled(name);
    }

    public final boolean evaluateFlag(String name) {
        return isFlagEnabled(name);
    }

    /**
     * Records the value in flagCache before tracking, so the next isFlagEnabled call compares
     * against it.
     */
    public final void logFlagEvaluation(String str, boolean z) {
        this.flagCache.put(str, Boolean.valueOf(z));
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Name", str, "Value", Boolean.valueOf(z));
        this.analytics.trackEventWithProperties("[DEV] Feature Flag Evaluated", params);
        Ln.d("Feature", "[DEV] Feature Flag Evaluated " + params);
    }

    public final void notifyListeners(String str) {
        ArrayList<FeatureListener> currentListeners = this.listeners;
        if (CollectionUtils.isNotEmpty(currentListeners)) {
            // Iterates over a copy, so a listener may add or remove listeners during onChanged
            // without causing a ConcurrentModificationException.
            Iterator it = ((ArrayList) currentListeners.clone()).iterator();
            while (it.hasNext()) {
                ((FeatureListener) it.next()).onChanged(str);
            }
        }
    }

    public final void removeListener(FeatureListener featureListener) {
        this.listeners.remove(featureListener);
    }

    /**
     * Does nothing unless an expression override is stored for the name. Otherwise it removes the
     * stored expression and boolean, and notifies listeners if the value resolved after removal
     * differs from the value before.
     */
    public final void resetFlag(String str) {
        if (this.settingsStore.storage.contains("expression_" + str)) {
            // Taken before removal, this value still reflects the stored boolean, if one is
            // present.
            boolean isFlagEnabled = isFlagEnabled(str);
            StorageHolder storageHolder = this.settingsStore;
            if (storageHolder.storage.contains("expression_" + str)) {
                storageHolder.storage.remove("expression_" + str);
            }
            StorageHolder storageHolder2 = this.settingsStore;
            if (storageHolder2.storage.contains("flag_" + str)) {
                storageHolder2.storage.remove("flag_" + str);
            }
            if (isFlagEnabled != isFlagEnabled(str)) {
                notifyListeners(str);
            }
        }
    }

    /**
     * Stores the boolean as "flag_" + name, which makes later lookups return z directly. The
     * expression is stored only when non-null. Listeners are notified only when z differs from the
     * value resolved before the call.
     */
    public final void setFlagOverride(String str, String str2, boolean z) {
        boolean isFlagEnabled = isFlagEnabled(str);
        if (str2 != null) {
            this.settingsStore.storage.putString("expression_" + str, str2);
        }
        this.settingsStore.storage.putBoolean("flag_" + str, z);
        if (isFlagEnabled != z) {
            notifyListeners(str);
        }
    }
}
