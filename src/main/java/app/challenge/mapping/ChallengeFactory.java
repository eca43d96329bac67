/*
 * Returns a new object chosen by the kind given at construction: an exception instance for kinds
 * 0, 1 and 2, an empty TreeSet ordered by a CaseMapper-keyed comparator for kind 3, and a new
 * ImmutableList.Builder for any other value. Each get call builds a fresh object, so no two
 * callers share a result, and the exceptions are returned rather than thrown.
 */
package app.challenge.mapping;

import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;

import com.google.common.collect.ImmutableList;

import editorial3.CaseMapper;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.function.Supplier;

public final class ChallengeFactory implements Supplier {
    public final int kind;

    public ChallengeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Object result = null;
        switch(kind) {
            case 0:
                result = new GetChallengeListUseCase.MissingConfigException();
                break;
            case 1:
                result = new IllegalStateException("Creating CreatePostPresenter for SolneZo, but no feedId is present");
                break;
            case 2:
                result = BlankException();
                break;
            case 3:
                Comparator comparator = comparator();
                result = new TreeSet(comparator);
                break;
            default:
                result = new ImmutableList.Builder<>();
        }

        return result;
    }


    private static Comparator comparator() {
        // Orders elements by the key that CaseMapper(13) extracts from them; those keys must be
        // Comparable, otherwise inserting into the TreeSet throws ClassCastException.
        return java.util.Comparator.comparing(new CaseMapper(13));

    }

    private static RuntimeException BlankException(){
        return new RuntimeException("Daily Coaching==null");
    }
}
