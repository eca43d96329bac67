// Stand-in for a shipped-build (obfuscated) CameraX take-picture request's result receiver. Plain value.
package b0;

public class e_2 {
}
