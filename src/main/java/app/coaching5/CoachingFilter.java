/*
 * A Guava Predicate whose test is fixed by the integer passed at construction, so one class
 * filters two unrelated element types.
 */
package app.coaching5;

import com.google.common.base.Predicate;

import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;
import co.sylavik.shared.util.CollectionUtils;

import feed2.RitualItem;

/**
 * Kind 0 keeps non-null, non-deleted RemoteDailyCoaching objects. Any other kind keeps RitualItems
 * that are not hidden and have non-empty items.
 */
public final class CoachingFilter implements Predicate {

    /**
     * Chooses the branch in apply: only 0 is special, and every other value, negative ones
     * included, takes the ritual item branch.
     */
    public final int kind;

    public CoachingFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object object) {
        switch (kind) {
            case 0: {
                // A null passes the cast, so the null check below is reached; any non-null object
                // that is not a RemoteDailyCoaching throws ClassCastException here.
                RemoteDailyCoaching remoteDailyCoaching = (RemoteDailyCoaching) object;

                if (remoteDailyCoaching == null) {
                    return false;
                } else if (remoteDailyCoaching.isDeleted()) {
                    return false;
                }

                return true;
            }
            default: {
                // Callers of this branch must pass a non-null RitualItem, because isHidden is read
                // without a null check.
                RitualItem ritualItem = (RitualItem) object;
                return !ritualItem.isHidden && CollectionUtils.isNotEmpty(ritualItem.items);
            }
        }
    }


}
