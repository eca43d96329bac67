// Stand-in for a shipped-build (obfuscated) callback interface that app.callbacks3.SwitchingCallback
// implements; nothing else names it. Which of SwitchingCallback's methods it held is not known, so it
// declares none.
package ri.c_2;

public interface b_2 {
}
