package reveal;

import android.view.View;

import java.lang.ref.WeakReference;

/** A layout whose children can be revealed in a growing or shrinking circle. */
public interface RevealContainer {

    /** Registers the reveal of one child, from its centre. */
    void addSpec(RevealSpec spec);

    /** Forgets the reveal once it has ended. */
    void removeSpec(RevealSpec spec);

    /** One child's reveal: its centre, and the child, held weakly. */
    final class RevealSpec {
        public final int centerX;
        public final int centerY;
        public final WeakReference<View> target;

        public RevealSpec(int centerX, int centerY, WeakReference<View> target) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.target = target;
        }
    }
}
