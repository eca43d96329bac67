/*
 * Holds an OkHttp Response together with a value, which is cast unchecked to T, and a
 * ResponseBody. toString shows only the response.
 */
package app.wrapper;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Wrapper<T> {

    public final Response source;

    public final T value;
    public final ResponseBody meta;

    public Wrapper(Response source, Object value, ResponseBody meta) {
        this.source = source;
        this.value = (T) value;
        this.meta = meta;
    }

    @Override
    public final String toString() {
        return source.toString();
    }
}
