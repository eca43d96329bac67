// Stand-in for the shipped build's obfuscated name of JMustache's Mustache class and its nested
// types, as the app's inlined template code uses them. The work is handed on to the served
// JMustache: the parser (p_2) gathers the template text, and h_2 compiles and runs it there.
// Shipped names: a the template loader, b the formatter; a(segments, top) trims standalone lines
// (done by JMustache itself when the text is compiled).
package com.samskivert.mustache;

import java.io.Reader;

public final class e_2 {
    public static final s_2 a = name -> {
        throw new UnsupportedOperationException("Template loading is not configured.");
    };
    public static final j_2 b = value -> String.valueOf(value);

    private e_2() {
    }

    public static void a(com.samskivert.mustache.h_2.d_2[] segments, boolean top) {
    }

    /** Formatter. */
    public interface j_2 extends Mustache.Formatter {
    }

    /** Escaper. */
    public interface h_2 extends Mustache.Escaper {
    }

    /** Template loader. */
    public interface s_2 extends Mustache.TemplateLoader {
    }

    /** Delimiters: a start, b end, c the second start character ('\0' for none). */
    public static final class g_2 {
        public String a = "{{";
        public String b = "}}";
        public char c = '\0';
    }

    /** Compiler options, in the order of JMustache's Compiler. */
    public static final class f_2 {
        final Mustache.Compiler compiler;

        public f_2(boolean standardsMode, boolean strictSections, String nullValue, boolean missingIsNull,
                   boolean emptyStringIsFalse, boolean zeroIsFalse, j_2 formatter, h_2 escaper, s_2 loader,
                   com.samskivert.mustache.b_2 collector, g_2 delims) {
            Mustache.Compiler c = Mustache.compiler().standardsMode(standardsMode).strictSections(strictSections)
                    .emptyStringIsFalse(emptyStringIsFalse).zeroIsFalse(zeroIsFalse)
                    .withFormatter(formatter).withEscaper(escaper).withLoader(loader).withCollector(collector);
            if (nullValue != null) {
                c = missingIsNull ? c.defaultValue(nullValue) : c.nullValue(nullValue);
            }
            this.compiler = c;
        }
    }

    /** Gathers the template text; d holds it once the parser is done. */
    public static final class c_2 {
        final StringBuilder text = new StringBuilder();

        public void b(StringBuilder more) {
            text.append(more);
        }

        public com.samskivert.mustache.h_2.d_2[] c() {
            return new com.samskivert.mustache.h_2.d_2[]{new com.samskivert.mustache.h_2.d_2(text.toString())};
        }
    }

    /**
     * Parser: a the delimiters, b the pending text, c the reader, d the accumulator, e the state
     * (0 plain text), f the line. Each character read is passed to a(char).
     */
    public static final class p_2 {
        public final g_2 a = new g_2();
        public final StringBuilder b = new StringBuilder();
        public Reader c;
        public final c_2 d = new c_2();
        public int e;
        public int f = 1;
        final f_2 compiler;

        public p_2(f_2 compiler) {
            this.compiler = compiler;
        }

        public void a(char ch) {
            b.append(ch);
        }
    }
}
