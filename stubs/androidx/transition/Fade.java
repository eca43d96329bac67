// Stand-in for androidx.transition.Fade.
package androidx.transition;

public class Fade extends Transition {
    public static final int IN = 1;
    public static final int OUT = 2;

    public Fade() {
        super(new android.transition.Fade());
    }

    public Fade(int fadingMode) {
        super(new android.transition.Fade(fadingMode));
    }
}
