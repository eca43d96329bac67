// Stand-in for a shipped-build (obfuscated) type of Play Core's internal dependency wiring: a
// provider whose zza gives its object.
package j80;

public interface v_2 {
    Object zza();
}
