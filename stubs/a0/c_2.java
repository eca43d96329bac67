// Stand-in for a shipped-build (obfuscated) CameraX image value. Plain value.
package a0;

public class c_2 {
}
