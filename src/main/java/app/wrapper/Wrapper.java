package app.wrapper;

import app.http.HttpBody;
import app.http.HttpResponse;
import app.http.StaticHttpBody;

public final class Wrapper<T> {

    public final HttpResponse source;

    public final T value;
    public final HttpBody meta;

    public Wrapper(HttpResponse source, Object value, StaticHttpBody meta) {
        this.source = source;
        // Unchecked cast: a value of the wrong type fails only later, where a caller reads it as
        // T.
        this.value = (T) value;
        this.meta = meta;
    }

    @Override
    public final String toString() {
        return source.toString();
    }
}
