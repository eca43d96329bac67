// Stand-in for an obfuscated Kotlin-reflection class: the descriptor of the class that owns a
// property (ag0.d_2 hands it to its base); a classifier (h_2), whose type is its default type
// (mf0.k_2 reads it for a built-in class).
package pf0;

public interface e_2 extends h_2 {
    types.m0_2 getDefaultType();
}
