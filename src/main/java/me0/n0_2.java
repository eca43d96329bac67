/*
 * Static Set helpers that never modify their input. Each returns a fresh LinkedHashSet that keeps
 * the input's iteration order: one without a given element, one with extra elements, and one with
 * a single extra element. Each result is presized through u0.
 */
package me0;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import ze0.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class n0_2 extends j_2 {
    public static final LinkedHashSet a1(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(u0(set.size()));
        // The removed flag limits skipping to the first element equal to obj. In a set this
        // removes at most one element, so {a, b, c} minus b gives {a, c}.
        boolean removed = false;
        for (Object element : set) {
            // Only the first element equal to obj is skipped
            boolean skip = true;
            if (removed || !Intrinsics.areEqual(element, obj)) {
                skip = false;
            } else {
                removed = true;
            }
            if (!skip) {
                linkedHashSet.add(element);
            }
        }
        return linkedHashSet;
    }

    public static final LinkedHashSet b1(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer num = null;
        if (iterable instanceof Collection) {
            num = Integer.valueOf(((Collection) iterable).size());
        }
        // For the size hint, a set of 3 plus a list of 5 gives 8. When the elements are not a
        // Collection their count is unknown, so twice the set size, 6, is used.
        int i = set.size() * 2;
        if (num != null) {
            i = num.intValue() + set.size();
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(j_2.u0(i));
        linkedHashSet.addAll(set);
        t_2.g1(iterable, linkedHashSet);
        return linkedHashSet;
    }

    public static final LinkedHashSet c1(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(u0(set.size() + 1));
        linkedHashSet.addAll(set);
        // If obj is already present, add leaves the set unchanged and obj keeps its original
        // position.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
