// Stand-in for an obfuscated Kotlin-reflection class: the descriptor of a classifier (a class or a
// type alias), as a member scope finds it by name (yg0.l_2.e).
package pf0;

public interface h_2 {
}
