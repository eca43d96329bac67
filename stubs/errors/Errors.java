// Stand-in for RxJava's internal error helper under the shipped build's name errors.Errors:
// throwIfNotEmpty rethrows the throwables collected while disposing (one as it is, a checked one
// wrapped, several as one CompositeException), handing on to RxJava.
package errors;

import java.util.List;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

public final class Errors {
    private Errors() {
    }

    public static void throwIfNotEmpty(List<Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(errors.get(0));
        }
        throw new CompositeException(errors);
    }
}
