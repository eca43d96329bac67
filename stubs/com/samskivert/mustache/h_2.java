// Stand-in for the shipped build's obfuscated name of JMustache's Template: compiles the gathered
// text with the served JMustache and runs it. b(context, writer) executes; b_2 is the context
// (data, parent, index, first, last); d_2 a segment (here the whole template text); d the marker
// for a missing value.
package com.samskivert.mustache;

import java.io.Writer;

public class h_2 {
    public static final Object d = new Object();

    final d_2[] segments;
    final e_2.f_2 compiler;

    public h_2(d_2[] segments, e_2.f_2 compiler) {
        this.segments = segments;
        this.compiler = compiler;
    }

    public void b(b_2 context, Writer out) {
        StringBuilder text = new StringBuilder();
        for (d_2 segment : segments) {
            text.append(segment.text);
        }
        compiler.compiler.compile(text.toString()).execute(context.data, out);
    }

    public static class d_2 {
        final String text;

        public d_2(String text) {
            this.text = text;
        }
    }

    public static class b_2 {
        final Object data;
        final b_2 parent;
        final int index;
        final boolean onFirst;
        final boolean onLast;

        public b_2(Object data, b_2 parent, int index, boolean onFirst, boolean onLast) {
            this.data = data;
            this.parent = parent;
            this.index = index;
            this.onFirst = onFirst;
            this.onLast = onLast;
        }
    }
}
