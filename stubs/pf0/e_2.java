// Stand-in for an obfuscated Kotlin-reflection class: the descriptor of the class that owns a
// property (ag0.d_2 hands it to its base). No member is called on it.
package pf0;

public interface e_2 {
}
