// Stand-in for an obfuscated library holder of one shared callback (na.CallbackHolder): the owner
// publishes its callback in the field and clears it, locking on the holder while it does so.
package na;

public class CallbackHolder {
    public Object callback;

    public CallbackHolder() {
    }
}
