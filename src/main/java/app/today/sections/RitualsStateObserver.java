/*
 * Tracks which ritual state applies from the "afternoon_ritual" and "evening_ritual" feature
 * flags. It recomputes the state whenever either flag is matched or the onboarding preference
 * changes. Subclasses shape the final value through wrapState, and registered StateListener
 * objects hear of changes that come after the first computation.
 */
package app.today.sections;

import co.sylavik.shared.config.Feature;

import java.util.ArrayList;

import app.storage.BooleanPreference;
import app.storage.Preference2;
import validation.Preconditions;

public abstract class RitualsStateObserver {

    public final Feature feature;
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    public RitualsState currentState;

    public RitualsStateObserver(Feature feature, BooleanPreference onboardingCompleted) {
        Preconditions.checkNotNull(feature, "feature==null");
        Preconditions.checkNotNull(onboardingCompleted, "onboardingCompleted==null");
        this.feature = feature;

        feature.addListener(new Feature.NamedFeatureListener("afternoon_ritual") {
            @Override
            public final void onMatched() {
                refreshState();
            }
        });
        feature.addListener(new Feature.NamedFeatureListener("evening_ritual") {
            @Override
            public final void onMatched() {
                refreshState();
            }
        });
        onboardingCompleted.register(new Preference2.ChangeListener() {
            @Override
            public final void onValueChanged(Object completed) {
                refreshState();
            }
        });
    }

    /**
     * Its result is compared by reference in refreshState, so returning a new object each time
     * counts as a change on every refresh.
     */
    public abstract RitualsState wrapState(RitualsState container);

    public final void refreshState() {
        boolean isFirstState = currentState == null;
        RitualsState container = computeState();
        if (currentState != container) {
            currentState = container;

            // The first state, computed while currentState was null, is stored without notifying
            // listeners. Only the listener loop is synchronized; currentState is read and written
            // outside the lock.
            if (!isFirstState) {
                synchronized (this) {
                    for (StateListener it : listeners) {
                        it.onStateChanged();
                    }
                }
            }
        }
    }

    public final RitualsState computeState() {
        Feature feature = this.feature;
        boolean afternoon = feature.evaluateFlag("afternoon_ritual");

        RitualsState daily = RitualsState.DEFAULT;

        // Neither flag on gives Combined(DEFAULT, DAY_ONLY). Afternoon without evening gives
        // DAY_ONLY, both on give AFTERNOON_ONLY, and evening without afternoon leaves DEFAULT.
        if (afternoon || feature.evaluateFlag("evening_ritual")) {
            if (!feature.evaluateFlag("evening_ritual")) {
                daily = RitualsState.DAY_ONLY;
            } else if (feature.evaluateFlag("afternoon_ritual")) {
                daily = RitualsState.AFTERNOON_ONLY;
            }
        } else {
            daily = new RitualsState.Combined(daily, RitualsState.DAY_ONLY);
        }
        return wrapState(daily);
    }

    public interface StateListener {
        void onStateChanged();
    }
}
