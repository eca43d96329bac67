// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout: a ConstraintLayout that moves
// between named states along the transitions of its motion scene (the XML named by its
// layoutDescription attribute: each <Transition> with its id, constraintSetStart and
// constraintSetEnd). A transition runs at once, without animation, and the children keep the
// constraints of the layout (the scene's ConstraintSets are not applied); transition listeners are
// told of its start and its completion. Shipped names kept: B0 the added listeners, N()
// transitionToEnd, O(state) transitionToState, K(state, width, height) setState, h_2 the listener.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotionLayout extends ConstraintLayout {
    /** TransitionListener: each callback may be left out. */
    public interface h_2 {
        default void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        }

        default void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        }

        default void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        }

        default void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        }
    }

    private static final class Transition {
        final int id;
        final int start;
        final int end;

        Transition(int id, int start, int end) {
            this.id = id;
            this.start = start;
            this.end = end;
        }
    }

    private final List<Transition> transitions = new ArrayList<>();
    private Transition current;
    private int currentState = -1;
    private h_2 transitionListener;
    public CopyOnWriteArrayList<h_2> B0;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readScene(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readScene(context, attrs);
    }

    private static int resourceAttr(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void readScene(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int scene = resourceAttr(attrs, "layoutDescription");
        int initial = resourceAttr(attrs, "currentState");
        if (scene != 0) {
            try (XmlResourceParser parser = context.getResources().getXml(scene)) {
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && "Transition".equals(parser.getName())) {
                        transitions.add(new Transition(resourceAttr(parser, "id"),
                                resourceAttr(parser, "constraintSetStart"), resourceAttr(parser, "constraintSetEnd")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Bad motion scene " + scene, e);
            }
        }
        if (!transitions.isEmpty()) {
            current = transitions.get(0);
            currentState = current.start;
        }
        if (initial != 0) {
            currentState = initial;
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getStartState() {
        return current == null ? -1 : current.start;
    }

    public int getEndState() {
        return current == null ? -1 : current.end;
    }

    /** Takes the scene's transition with this id (an unknown id changes nothing); the layout moves to its start state. */
    public void setTransition(int transitionId) {
        for (Transition t : transitions) {
            if (t.id == transitionId) {
                current = t;
                currentState = t.start;
                return;
            }
        }
    }

    public void setTransitionListener(h_2 listener) {
        transitionListener = listener;
    }

    public void addTransitionListener(h_2 listener) {
        if (B0 == null) {
            B0 = new CopyOnWriteArrayList<>();
        }
        B0.add(listener);
    }

    public boolean removeTransitionListener(h_2 listener) {
        return B0 != null && B0.remove(listener);
    }

    /** transitionToEnd: runs the current transition to its end state. */
    public void N() {
        if (current != null) {
            move(current.start, current.end);
        }
    }

    public void transitionToEnd() {
        N();
    }

    /** transitionToState: moves from the current state to stateId. */
    public void O(int stateId) {
        if (stateId != currentState) {
            move(currentState, stateId);
        }
    }

    public void transitionToState(int stateId) {
        O(stateId);
    }

    /** setState: jumps to stateId without telling the listeners. */
    public void K(int stateId, int width, int height) {
        currentState = stateId;
        requestLayout();
    }

    private void move(int from, int to) {
        for (h_2 listener : listeners()) {
            listener.onTransitionStarted(this, from, to);
        }
        currentState = to;
        for (h_2 listener : listeners()) {
            listener.onTransitionChange(this, from, to, 1f);
        }
        requestLayout();
        for (h_2 listener : listeners()) {
            listener.onTransitionCompleted(this, to);
        }
    }

    private List<h_2> listeners() {
        List<h_2> all = new ArrayList<>();
        if (transitionListener != null) {
            all.add(transitionListener);
        }
        if (B0 != null) {
            all.addAll(B0);
        }
        return all;
    }
}
