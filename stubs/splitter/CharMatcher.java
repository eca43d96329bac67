// Stand-in for Guava's CharMatcher under the shipped build's renamed package; matching hands on to
// Guava's CharMatcher.
package splitter;

public final class CharMatcher {
    public final com.google.common.base.CharMatcher matcher;

    private CharMatcher(com.google.common.base.CharMatcher matcher) {
        this.matcher = matcher;
    }

    public static CharMatcher anyOf(CharSequence chars) {
        return new CharMatcher(com.google.common.base.CharMatcher.anyOf(chars));
    }

    public static CharMatcher none() {
        return new CharMatcher(com.google.common.base.CharMatcher.none());
    }

    public static CharMatcher whitespace() {
        return new CharMatcher(com.google.common.base.CharMatcher.whitespace());
    }
}
