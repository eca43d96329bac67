// Stand-in for an obfuscated Kotlin-reflection class: the annotated-element type that ag0.g_2
// extends. No member is called on it.
package qf0;

public interface c_2 {
}
