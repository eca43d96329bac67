// Stand-in for an obfuscated class of the shipped build's Kotlin support code: a mutable boolean
// captured by a lambda (Kotlin's Ref.BooleanRef), its value in field c (app/sharing sets and reads it).
package ze0;

public final class a0_2 {
    public boolean c;

    public a0_2() {
    }
}
