// Stand-in for a shipped-build (obfuscated) CameraX class whose field o app.callbacks3.SwitchingCallback
// hands on from its apply (the value the owner holds). Only the member that is read.
package a0;

public class f1_2 {
    public Object o;
}
