// Stand-in for a shipped-build (obfuscated) name of Compose UI's ComposeUiNode: a_2 is its
// Companion, with b_4 the node constructor and the setters the decompiled composables hand to the
// updater (f_4 measure policy, e_4 composition locals, i composite key hash). The Compose stand-in
// makes no layout nodes, so the constructor makes none and the setters set nothing.
package s2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        public static final Function0<Object> b_4 = () -> null;
        public static final Function2<Object, Object, Unit> f_4 = (node, value) -> Unit.INSTANCE;
        public static final Function2<Object, Object, Unit> e_4 = (node, value) -> Unit.INSTANCE;
        public static final Function2<Object, Integer, Unit> i = (node, value) -> Unit.INSTANCE;

        private a_2() {
        }
    }
}
