// Stand-in for a shipped-build (obfuscated) single-method callback interface that
// app.callbacks3.SwitchingCallback implements; nothing else names it. It declares one SwitchingCallback
// method that no other supertype declares (which shrunk interface held which method is not known).
package u7.d_2;

public interface e_2 {
    void e(int value);
}
