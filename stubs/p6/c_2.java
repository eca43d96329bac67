// Stand-in for a shipped-build (obfuscated) name of an animation the main screen's FAB controller keeps
// for showing and hiding the button; the app only holds it, nothing in this build makes one.
package p6;

public final class c_2 {
    private c_2() {
    }
}
