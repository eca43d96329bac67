// Stand-in for androidx.constraintlayout.widget.ConstraintSet: a copy of a ConstraintLayout's
// children's constraints and margins that can be changed and applied back. The app calls some
// members by their shrunk names (b, f, s, t).
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int UNSET = -1;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    private static final class Entry {
        final ConstraintLayout.LayoutParams params;
        int visibility;

        Entry(ConstraintLayout.LayoutParams params, int visibility) {
            this.params = params;
            this.visibility = visibility;
        }
    }

    private final Map<Integer, Entry> entries = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        entries.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v.getId() == View.NO_ID) {
                continue;
            }
            entries.put(v.getId(), new Entry(new ConstraintLayout.LayoutParams(v.getLayoutParams()), v.getVisibility()));
        }
    }

    /** clone under its shrunk name. */
    public void f(ConstraintLayout layout) {
        clone(layout);
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            Entry e = entries.get(v.getId());
            if (e == null) {
                continue;
            }
            v.setLayoutParams(new ConstraintLayout.LayoutParams(e.params));
            v.setVisibility(e.visibility);
        }
        layout.requestLayout();
    }

    /** applyTo under its shrunk name. */
    public void b(ConstraintLayout layout) {
        applyTo(layout);
    }

    private ConstraintLayout.LayoutParams get(int viewId) {
        Entry e = entries.get(viewId);
        if (e == null) {
            e = new Entry(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT), View.VISIBLE);
            entries.put(viewId, e);
        }
        return e.params;
    }

    public void setVisibility(int viewId, int visibility) {
        get(viewId);
        entries.get(viewId).visibility = visibility;
    }

    /** Makes the view visible when the set is applied (the shrunk name). */
    public void t(int viewId) {
        setVisibility(viewId, View.VISIBLE);
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams p = get(viewId);
        switch (anchor) {
            case LEFT:
            case START:
                p.leftMargin = value;
                break;
            case RIGHT:
            case END:
                p.rightMargin = value;
                break;
            case TOP:
                p.topMargin = value;
                break;
            case BOTTOM:
                p.bottomMargin = value;
                break;
            default:
                throw new IllegalArgumentException("unknown constraint");
        }
    }

    /** setMargin under its shrunk name. */
    public void s(int viewId, int anchor, int value) {
        setMargin(viewId, anchor, value);
    }

    /** Removes the view's constraints on one side. */
    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams p = get(viewId);
        int u = UNSET;
        // LEFT and START here both clear all four left and start links and leave the margin as it
        // is, while the library clears only the named side's links and resets that side's margin.
        switch (anchor) {
            case LEFT:
            case START:
                p.leftToLeft = p.leftToRight = p.startToStart = p.startToEnd = u;
                break;
            case RIGHT:
            case END:
                p.rightToLeft = p.rightToRight = p.endToStart = p.endToEnd = u;
                break;
            case TOP:
                p.topToTop = p.topToBottom = u;
                break;
            case BOTTOM:
                p.bottomToTop = p.bottomToBottom = u;
                break;
            default:
                throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams p = get(startID);
        int u = UNSET;
        switch (startSide) {
            case LEFT:
            case START:
                p.leftToLeft = p.leftToRight = p.startToStart = p.startToEnd = u;
                if (endSide == LEFT || endSide == START) {
                    p.leftToLeft = endID;
                } else {
                    p.leftToRight = endID;
                }
                break;
            case RIGHT:
            case END:
                p.rightToLeft = p.rightToRight = p.endToStart = p.endToEnd = u;
                if (endSide == RIGHT || endSide == END) {
                    p.rightToRight = endID;
                } else {
                    p.rightToLeft = endID;
                }
                break;
            case TOP:
                p.topToTop = p.topToBottom = u;
                if (endSide == TOP) {
                    p.topToTop = endID;
                } else {
                    p.topToBottom = endID;
                }
                break;
            case BOTTOM:
                p.bottomToTop = p.bottomToBottom = u;
                if (endSide == BOTTOM) {
                    p.bottomToBottom = endID;
                } else {
                    p.bottomToTop = endID;
                }
                break;
            // BASELINE falls to this default and throws here, though the library's ConstraintSet
            // accepts baseline connections.
            default:
                throw new IllegalArgumentException("unknown constraint");
        }
    }
}
