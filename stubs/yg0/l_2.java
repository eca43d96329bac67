// Stand-in for an obfuscated Kotlin-reflection class: a member scope; e finds the classifier of
// the given name (null when there is none).
package yg0;

public interface l_2 {
    pf0.h_2 e(og0.f_2 name, xf0.c_2 location);
}
