// Stand-in for a shipped-build (obfuscated) CameraX sequential-executor task wrapper: a is called once
// the wrapped task has run (the next queued task would be started there). Inert.
package s_2;

public class a_2 {
    public void a() {
    }
}
