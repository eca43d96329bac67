// Stand-in for an obfuscated Kotlin-reflection class: the standard names of the built-ins; k, l, m
// and n are the packages imported by default (kotlin, kotlin.annotation, kotlin.collections,
// kotlin.ranges).
package mf0;

public final class o_2 {
    private o_2() {
    }

    public static final og0.c_2 k = new og0.c_2("kotlin");
    public static final og0.c_2 l = k.c(og0.f_2.identifier("annotation"));
    public static final og0.c_2 m = k.c(og0.f_2.identifier("collections"));
    public static final og0.c_2 n = k.c(og0.f_2.identifier("ranges"));
}
