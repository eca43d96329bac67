// Stand-in for a shipped-build (obfuscated) type of the Compose runtime, passed along as a value
// only.
package n1;

public interface v2_2 {
}
