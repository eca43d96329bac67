/*
 * Keeps a shuffled order of strings in Storage for each name. shufflePermutation saves a new order
 * together with the start of the current day, and getPermutation reads the saved order back under
 * the same key prefix.
 */
package app.random;

import app.camera.impl.Strings;
import app.storage.Storage;
import app.time.Clock;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DailyRandomPermutationStore {
    public final Clock clock;
    public final Permutations permutationHelper;
    public final Storage storage;

    public DailyRandomPermutationStore(Storage storage, Clock clock, Permutations permutations) {
        this.storage = storage;
        this.clock = clock;
        this.permutationHelper = permutations;
    }

    public String[] getPermutation(String str) {
        // If nothing has been stored for the name, the empty default list gives an empty array.
        return this.storage.getStringList(Strings.concat("DailyRandom_Permutation_", str), Collections.<String>emptyList()).toArray(new String[0]);
    }

    // Shuffles the values, stores the new order and records the start of today as its creation date.
    public String[] shufflePermutation(String str, String[] strArr) {
        // Arrays.asList is backed by the caller's array, so the shuffle also reorders strArr
        // itself.
        List asList = Arrays.asList(strArr);
        Collections.shuffle(asList);
        String[] strArr2 = (String[]) asList.toArray(new String[0]);
        this.storage.putStringList(Strings.concat("DailyRandom_Permutation_", str), Arrays.asList(strArr2));
        // The date is stored under its own key prefix, separate from the order.
        this.storage.putDate("DailyRandom_CreatedAt_" + str, this.clock.now().withTimeAtStartOfDay());
        return strArr2;
    }
}
