// Stand-in for a shipped-build (obfuscated) type of Play Core's internal dependency wiring: a lazy
// object, made by its provider on the first zza and kept.
package j80;

public interface s_2 {
    Object zza();
}
