// Stand-in for the shipped build's obfuscated name of Crashlytics' delivery mechanism: c gives the id
// of the mechanism for an installer code (1 developer, 4 app store), which is that code. The
// decompiled composables call n under this name too: the composite key hash of a layout node
// written as la0.c_2.d writes it.
package a;

public final class a_2 {
    private a_2() {
    }

    public static int c(int id) {
        return id;
    }

    public static void n(int hash, n1.h_2 composer, int value,
            kotlin.jvm.functions.Function2<Object, Integer, kotlin.Unit> setter) {
        la0.c_2.d(hash, composer, value, setter);
    }
}
