// Stand-in for a shipped-build (obfuscated) single-method callback interface that
// app.callbacks3.SwitchingCallback implements; nothing else names it. It declares one SwitchingCallback
// method that no other supertype declares (which shrunk interface held which method is not known).
package dc;

public interface c_2 {
    void g(Object value);
}
