// Stand-in for an obfuscated Kotlin-reflection class: a property descriptor, read by ag0.d_2 for
// its name.
package pf0;

public interface l0_2 {
    Object getName();
}
