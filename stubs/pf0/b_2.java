// Stand-in for an obfuscated Kotlin-reflection class: a callable member descriptor, with a_2 the
// kind of member (ag0.d_2 declares one).
package pf0;

public interface b_2 {
    enum a_2 {
        DECLARATION
    }
}
