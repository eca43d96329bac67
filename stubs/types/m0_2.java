// Stand-in for an obfuscated Kotlin-reflection class: a simple (non-flexible) Kotlin type, as the
// built-ins give for a built-in class (mf0.k_2.b). No member is called on it.
package types;

public abstract class m0_2 {
}
