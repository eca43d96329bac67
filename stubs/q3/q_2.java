// Stand-in for a shipped-build (obfuscated) name of Compose UI's DialogProperties: whether the back
// key and a tap outside dismiss the dialog (the last argument is the defaults mask of the shipped
// constructor).
package q3;

public final class q_2 {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public q_2(boolean dismissOnBackPress, boolean dismissOnClickOutside, int defaults) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }
}
