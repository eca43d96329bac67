// Stand-in for a shipped-build (obfuscated) lambda class of ExoPlayer's builder: a supplier of the
// value it was made with (kind 3: the load control).
package n7;

import com.google.common.base.Supplier;

public final class c_2 implements Supplier<Object> {
    private final Object value;

    public c_2(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
