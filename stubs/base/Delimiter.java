// Stand-in for Guava's CharMatcher under the app's name: anyOf matches any of the given characters;
// none and whitespace are the matchers a PatternSplitter trims with; stripFrom trims the matching
// characters off both ends, matchesAnyOf tells whether any character matches. Hands on to
// com.google.common.base.CharMatcher (charMatcher).
package base;

import com.google.common.base.CharMatcher;

public final class Delimiter {
    public final CharMatcher charMatcher;

    private Delimiter(CharMatcher charMatcher) {
        this.charMatcher = charMatcher;
    }

    public static Delimiter anyOf(CharSequence characters) {
        return new Delimiter(CharMatcher.anyOf(characters));
    }

    public static Delimiter none() {
        return new Delimiter(CharMatcher.none());
    }

    public static Delimiter whitespace() {
        return new Delimiter(CharMatcher.whitespace());
    }

    public String stripFrom(CharSequence sequence) {
        return charMatcher.trimFrom(sequence);
    }

    public boolean matchesAnyOf(CharSequence sequence) {
        return charMatcher.matchesAnyOf(sequence);
    }
}
