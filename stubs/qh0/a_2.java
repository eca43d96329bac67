// Stand-in for the shipped build's qh0.a_2, Kotlin's kotlin.text.Charsets: b is UTF-8.
package qh0;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
