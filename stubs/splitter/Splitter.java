// Stand-in for Guava's Splitter under the shipped build's renamed package (its fields and full
// constructor are Guava internals the decompiled code reads); splitting hands on to Guava.
package splitter;

import java.util.List;

public final class Splitter {
    public final Strategy strategy;
    public final boolean omitEmptyStrings;
    public final CharMatcher trimmer;
    public final int limit;

    public Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter on(CharMatcher separator) {
        return new Splitter(new Strategy(separator), false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public Splitter trimResults() {
        return new Splitter(strategy, omitEmptyStrings, CharMatcher.whitespace(), limit);
    }

    public List<String> splitToList(CharSequence sequence) {
        com.google.common.base.Splitter splitter = com.google.common.base.Splitter.on(strategy.separator.matcher)
                .trimResults(trimmer.matcher).limit(limit);
        return (omitEmptyStrings ? splitter.omitEmptyStrings() : splitter).splitToList(sequence);
    }

    /** Finds the separators: every character the separator matcher matches. */
    public static final class Strategy {
        public final CharMatcher separator;

        public Strategy(CharMatcher separator) {
            this.separator = separator;
        }
    }
}
