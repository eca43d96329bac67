package listeners;

import android.view.View;

/**
 * Told when a today card's content animation (a plan card's fade and completion reveal) has
 * ended, with the view it ended on.
 */
public interface ContentAnimatorListener {
    void g(View view);
}
