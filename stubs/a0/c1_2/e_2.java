// Stand-in for a shipped-build (obfuscated) single-method callback interface that
// app.callbacks3.SwitchingCallback implements; nothing else names it. It declares one SwitchingCallback
// method that no other supertype declares (which shrunk interface held which method is not known).
package a0.c1_2;

public interface e_2 {
    Object apply(Object value);
}
