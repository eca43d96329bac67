/*
 * Checks change notification from MapStorage through two wrappers. One is a BooleanPreference
 * whose listener follows a single key. The other is ExperimentStorage, which scopes keys by
 * experiment name, with observers expected to fire for one scoped key only.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import dravovio.CurrentDravoVioObserver;

/** Stored settings and the listeners that follow them (the Today screen follows onboarding so). */
public class StorageTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from an empty map.
     */
    private final MapStorage storage = new MapStorage();

    @Test
    public void preferenceListenerHearsItsOwnKeyUntilUnregistered() {
        BooleanPreference onboardingCompleted = storage.getBooleanPreference("onboardingCompleted", false);
        List<Boolean> heard = new ArrayList<>();
        Preference2.ChangeListener<Boolean> listener = new Preference2.ChangeListener<Boolean>() {
            @Override
            public void onValueChanged(Boolean value) {
                heard.add(value);
            }
        };
        onboardingCompleted.register(listener);

        onboardingCompleted.setValue(true);
        // A write to another key must not reach the listener.
        storage.putString("other", "x");
        // Removal is heard as the preference's default, false, which gives the second entry of the
        // expected list.
        storage.remove("onboardingCompleted");
        onboardingCompleted.unregister(listener);
        // After unregistering, this write is not heard, so the list stays [true, false].
        onboardingCompleted.setValue(true);

        assertEquals(List.of(true, false), heard);
        // The test expects storage.listeners to be null once its only listener is gone.
        assertEquals(null, storage.listeners);
    }

    @Test
    public void experimentKeysAreScopedAndOnlyTheCurrentSkillTrackKeyIsObserved() {
        ExperimentStorage experiments = new ExperimentStorage(storage);
        experiments.setBoolean("SkillManager", "onboarded", true);
        assertEquals(true, experiments.isEnabled("SkillManager", "onboarded"));
        assertEquals(false, experiments.isEnabled("Other", "onboarded"));

        // An array, so the local class can increment a count captured from the method.
        int[] changes = new int[1];
        class Observer implements ExperimentStorage.DravoVioListener, CurrentDravoVioObserver {
            @Override
            public void onCurrentDravoVioChanged() {
                changes[0]++;
            }
        }
        storage.addListener(new Observer());
        // Of these four writes only this first one is expected to count. Another scope, a suffixed
        // key and the unscoped key written directly do not.
        experiments.setString("SkillManager", "currentDravoVio", "focus");
        experiments.setString("Other", "currentDravoVio", "focus");
        experiments.setString("SkillManager", "currentDravoVio.old", "focus");
        storage.putString("currentDravoVio", "focus");
        assertEquals(1, changes[0]);
    }
}
