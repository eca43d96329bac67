// Stand-in for the shipped build's obfuscated name of Guava's Splitter: a(separator) makes one,
// c(text) splits text into a list, handing on to Guava.
package r80;

import com.google.common.base.Splitter;

import java.util.List;

public final class p_2 {
    private final Splitter splitter;

    private p_2(Splitter splitter) {
        this.splitter = splitter;
    }

    public static p_2 a(String separator) {
        return new p_2(Splitter.on(separator));
    }

    public List<String> c(CharSequence text) {
        return splitter.splitToList(text);
    }
}
