// Stand-in for a shipped-build (obfuscated) name of androidx core's TraceCompat (nested a_2: a
// begins a named trace section, b ends it), handed on to android.os.Trace.
package p4;

import android.os.Trace;

public final class l_2 {
    private l_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void a(String sectionName) {
            Trace.beginSection(sectionName);
        }

        public static void b() {
            Trace.endSection();
        }
    }
}
