package co.sylavik.shared.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The errors of several tasks that failed together, in the order they were collected.
 */
public class AggregateException extends Exception {
    public final List<Exception> errors;

    public AggregateException(String message, List<? extends Exception> errors) {
        super(message, errors != null && !errors.isEmpty() ? errors.get(0) : null);
        this.errors = Collections.unmodifiableList(new ArrayList<Exception>(errors));
    }
}
