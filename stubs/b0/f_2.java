// Stand-in for a shipped-build (obfuscated) CameraX capture-complete future holder: a keeps its
// completer.
package b0;

public class f_2 {
    public r3.b_2.a_2 a;
}
