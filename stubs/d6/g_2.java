// Stand-in for a shipped-build (obfuscated) name of Room's InvalidationTracker: its observers (c_2),
// each with the wrapper (d_2) that tells it which of its tables changed.
package d6;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class g_2 {
    public final p.b_2<c_2, d_2> j = new p.b_2<>();
    /** Lock of the tracker's state, g whether it is initialized, i the observed tables' flags. */
    public final Object l = new Object();
    public boolean g;
    public final b_2 i = new b_2(0);

    /** Per table, whether it is observed (b); d whether the flags need syncing. */
    public static class b_2 {
        public final boolean[] b;
        public boolean d;

        public b_2(int tableCount) {
            this.b = new boolean[tableCount];
        }
    }

    /** Watches tables; a is told the ones that changed. */
    public abstract static class c_2 {
        public final String[] tables;

        protected c_2(String... tables) {
            this.tables = tables;
        }

        public abstract void a(Set<String> tables);
    }

    /** An observer with the tables it watches. */
    public static class d_2 {
        public final c_2 observer;

        public d_2(c_2 observer) {
            this.observer = observer;
        }

        /** Tells the observer the changed tables among those it watches, if any. */
        public void b(String[] changedTables) {
            Set<String> watched = new HashSet<>(Arrays.asList(observer.tables));
            Set<String> changed = new HashSet<>();
            for (String table : changedTables) {
                if (watched.contains(table)) {
                    changed.add(table);
                }
            }
            if (!changed.isEmpty()) {
                observer.a(changed);
            }
        }
    }
}
