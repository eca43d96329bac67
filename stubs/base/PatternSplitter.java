// Stand-in for Guava's Splitter under the app's name, with its fields as the callers read them:
// strategy (the separator), omitEmpty, matcher (what each piece is trimmed of; none trims nothing)
// and limit (at most that many pieces). on splits on a separator, trimmed trims whitespace, split
// hands on to com.google.common.base.Splitter.
package base;

import com.google.common.base.Splitter;

import java.util.List;

public final class PatternSplitter {
    public final Delimiter strategy;
    public final boolean omitEmpty;
    public final Delimiter matcher;
    public final int limit;

    public PatternSplitter(Delimiter strategy, boolean omitEmpty, Delimiter matcher, int limit) {
        this.strategy = strategy;
        this.omitEmpty = omitEmpty;
        this.matcher = matcher;
        this.limit = limit;
    }

    public static PatternSplitter on(Delimiter separator) {
        return new PatternSplitter(separator, false, Delimiter.none(), Integer.MAX_VALUE);
    }

    public PatternSplitter trimmed() {
        return new PatternSplitter(strategy, omitEmpty, Delimiter.whitespace(), limit);
    }

    public List<String> split(CharSequence sequence) {
        Splitter splitter = Splitter.on(strategy.charMatcher).trimResults(matcher.charMatcher);
        if (omitEmpty) {
            splitter = splitter.omitEmptyStrings();
        }
        if (limit != Integer.MAX_VALUE) {
            splitter = splitter.limit(limit);
        }
        return splitter.splitToList(sequence);
    }
}
