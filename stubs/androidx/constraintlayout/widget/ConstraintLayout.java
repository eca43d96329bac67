// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a ViewGroup that places each child
// by its constraints (edges tied to the parent or to sibling edges, with margins and bias; a size of
// 0dp fills the space between both anchors, layout_constrainedHeight keeps a wrap_content height
// between them; Guidelines give fixed lines). Chains, ratios and
// barriers are not solved: such children sit between their anchors as plain two-sided constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ConstraintLayout extends ViewGroup {
    public static final int UNSET = -1;
    public static final int PARENT_ID = 0;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int UNSET = -1;
        public static final int PARENT_ID = 0;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        /** layout_constrainedHeight: a wrap_content height kept within the top and bottom anchors. */
        public boolean constrainedHeight;
        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                copyFrom((LayoutParams) source);
            }
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // A name such as layout_constraintBaseline_toBaselineOf also passes this test but
                // matches no case in setAnchor, so baseline links are dropped here, where the
                // library keeps them; gone margins and layout_constrainedWidth are not read
                // either.
                if (name.startsWith("layout_constraint") && name.endsWith("Of")) {
                    setAnchor(name.substring("layout_constraint".length(), name.length() - 2), anchorValue(attrs, i));
                } else if (name.equals("layout_constraintHorizontal_bias")) {
                    horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constraintVertical_bias")) {
                    verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constrainedHeight")) {
                    constrainedHeight = attrs.getAttributeBooleanValue(i, false);
                } else if (name.equals("layout_constraintGuide_begin")) {
                    guideBegin = dimension(c, attrs, i);
                } else if (name.equals("layout_constraintGuide_end")) {
                    guideEnd = dimension(c, attrs, i);
                } else if (name.equals("layout_constraintGuide_percent")) {
                    guidePercent = attrs.getAttributeFloatValue(i, UNSET);
                } else if (name.equals("orientation")) {
                    orientation = attrs.getAttributeIntValue(i, UNSET);
                }
            }
        }

        private static int anchorValue(AttributeSet attrs, int i) {
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (ref != 0) {
                return ref;
            }
            String v = attrs.getAttributeValue(i);
            if (v == null || "parent".equals(v) || "0".equals(v)) {
                return PARENT_ID;
            }
            return attrs.getAttributeIntValue(i, PARENT_ID);
        }

        private static int dimension(Context c, AttributeSet attrs, int i) {
            String v = attrs.getAttributeValue(i);
            if (v == null) {
                return UNSET;
            }
            float density = c.getResources().getDisplayMetrics().density;
            try {
                if (v.endsWith("dip")) {
                    return Math.round(Float.parseFloat(v.substring(0, v.length() - 3)) * density);
                }
                if (v.endsWith("dp")) {
                    return Math.round(Float.parseFloat(v.substring(0, v.length() - 2)) * density);
                }
                if (v.endsWith("px")) {
                    return Math.round(Float.parseFloat(v.substring(0, v.length() - 2)));
                }
                if (v.startsWith("@")) {
                    return c.getResources().getDimensionPixelSize(attrs.getAttributeResourceValue(i, 0));
                }
                return Math.round(Float.parseFloat(v));
            } catch (RuntimeException e) {
                return UNSET;
            }
        }

        private void setAnchor(String which, int target) {
            switch (which) {
                case "Left_toLeft": leftToLeft = target; break;
                case "Left_toRight": leftToRight = target; break;
                case "Right_toLeft": rightToLeft = target; break;
                case "Right_toRight": rightToRight = target; break;
                case "Top_toTop": topToTop = target; break;
                case "Top_toBottom": topToBottom = target; break;
                case "Bottom_toTop": bottomToTop = target; break;
                case "Bottom_toBottom": bottomToBottom = target; break;
                case "Start_toStart": startToStart = target; break;
                case "Start_toEnd": startToEnd = target; break;
                case "End_toStart": endToStart = target; break;
                case "End_toEnd": endToEnd = target; break;
                default: break;
            }
        }

        void copyFrom(LayoutParams o) {
            leftToLeft = o.leftToLeft;
            leftToRight = o.leftToRight;
            rightToLeft = o.rightToLeft;
            rightToRight = o.rightToRight;
            topToTop = o.topToTop;
            topToBottom = o.topToBottom;
            bottomToTop = o.bottomToTop;
            bottomToBottom = o.bottomToBottom;
            startToStart = o.startToStart;
            startToEnd = o.startToEnd;
            endToStart = o.endToStart;
            endToEnd = o.endToEnd;
            horizontalBias = o.horizontalBias;
            verticalBias = o.verticalBias;
            constrainedHeight = o.constrainedHeight;
            guideBegin = o.guideBegin;
            guideEnd = o.guideEnd;
            guidePercent = o.guidePercent;
            orientation = o.orientation;
        }

        // Start and end read as left and right (left-to-right layout).
        int left(boolean toLeft) {
            int a = toLeft ? leftToLeft : leftToRight;
            int b = toLeft ? startToStart : startToEnd;
            return a != UNSET ? a : b;
        }

        int right(boolean toLeft) {
            int a = toLeft ? rightToLeft : rightToRight;
            int b = toLeft ? endToStart : endToEnd;
            return a != UNSET ? a : b;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Edges of placed children, by child. */
    private final Map<View, int[]> frames = new HashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.UNSPECIFIED) {
            w = 100000;
        }
        if (hMode == MeasureSpec.UNSPECIFIED) {
            h = 100000;
        }
        solve(w, h, wMode == MeasureSpec.EXACTLY, hMode == MeasureSpec.EXACTLY);
        int width = w;
        int height = h;
        if (wMode != MeasureSpec.EXACTLY || hMode != MeasureSpec.EXACTLY) {
            int maxR = 0;
            int maxB = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                int[] f = frames.get(c);
                if (f == null || c.getVisibility() == GONE || c instanceof Guideline) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                maxR = Math.max(maxR, f[2] + lp.rightMargin);
                maxB = Math.max(maxB, f[3] + lp.bottomMargin);
            }
            if (wMode != MeasureSpec.EXACTLY) {
                width = Math.min(w, maxR + getPaddingRight());
            }
            if (hMode != MeasureSpec.EXACTLY) {
                height = Math.min(h, maxB + getPaddingBottom());
            }
            if (width != w || height != h) {
                solve(width, height, true, true);
            }
        }
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    private int[] edges(int id, int width, int height) {
        if (id == PARENT_ID) {
            return new int[]{getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom()};
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getId() == id) {
                return frames.get(c);
            }
        }
        // An id that matches no child gets the parent's padded edges here, so the child is placed
        // against the parent, while the library makes no link for a target it cannot find.
        return new int[]{getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom()};
    }

    private boolean known(int id) {
        if (id == LayoutParams.UNSET || id == PARENT_ID) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getId() == id) {
                return frames.containsKey(c);
            }
        }
        return true;
    }

    private void solve(int width, int height, boolean exactW, boolean exactH) {
        frames.clear();
        int n = getChildCount();
        for (int pass = 0; pass <= n && frames.size() < n; pass++) {
            boolean last = pass == n;
            for (int i = 0; i < n; i++) {
                View c = getChildAt(i);
                if (frames.containsKey(c)) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                int l1 = lp.left(true), l2 = lp.left(false), r1 = lp.right(true), r2 = lp.right(false);
                if (!last && !(known(l1) && known(l2) && known(r1) && known(r2) && known(lp.topToTop)
                        && known(lp.topToBottom) && known(lp.bottomToTop) && known(lp.bottomToBottom))) {
                    continue;
                }
                frames.put(c, place(c, lp, width, height));
            }
        }
    }

    private int[] place(View c, LayoutParams lp, int width, int height) {
        if (c instanceof Guideline) {
            boolean vertical = lp.orientation == 1;
            int size = vertical ? width : height;
            int pos = lp.guideBegin != LayoutParams.UNSET ? lp.guideBegin
                    : lp.guideEnd != LayoutParams.UNSET ? size - lp.guideEnd
                    : lp.guidePercent >= 0 ? Math.round(size * lp.guidePercent) : 0;
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            return vertical ? new int[]{pos, 0, pos, height} : new int[]{0, pos, width, pos};
        }
        // Horizontal anchors.
        Integer start = null;
        Integer end = null;
        int id;
        if ((id = lp.left(true)) != LayoutParams.UNSET) {
            start = edges(id, width, height)[0] + lp.leftMargin;
        } else if ((id = lp.left(false)) != LayoutParams.UNSET) {
            start = edges(id, width, height)[2] + lp.leftMargin;
        }
        if ((id = lp.right(false)) != LayoutParams.UNSET) {
            end = edges(id, width, height)[2] - lp.rightMargin;
        } else if ((id = lp.right(true)) != LayoutParams.UNSET) {
            end = edges(id, width, height)[0] - lp.rightMargin;
        }
        Integer top = null;
        Integer bottom = null;
        if (lp.topToTop != LayoutParams.UNSET) {
            top = edges(lp.topToTop, width, height)[1] + lp.topMargin;
        } else if (lp.topToBottom != LayoutParams.UNSET) {
            top = edges(lp.topToBottom, width, height)[3] + lp.topMargin;
        }
        if (lp.bottomToBottom != LayoutParams.UNSET) {
            bottom = edges(lp.bottomToBottom, width, height)[3] - lp.bottomMargin;
        } else if (lp.bottomToTop != LayoutParams.UNSET) {
            bottom = edges(lp.bottomToTop, width, height)[1] - lp.bottomMargin;
        }
        int availW = width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
        int availH = height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
        int wSpec;
        if (lp.width == LayoutParams.MATCH_CONSTRAINT && start != null && end != null) {
            wSpec = MeasureSpec.makeMeasureSpec(Math.max(0, end - start), MeasureSpec.EXACTLY);
        } else if (lp.width == LayoutParams.MATCH_PARENT || lp.width == LayoutParams.MATCH_CONSTRAINT) {
            wSpec = MeasureSpec.makeMeasureSpec(Math.max(0, availW), MeasureSpec.EXACTLY);
        } else if (lp.width == LayoutParams.WRAP_CONTENT) {
            wSpec = MeasureSpec.makeMeasureSpec(Math.max(0, availW), MeasureSpec.AT_MOST);
        } else {
            wSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        }
        int hSpec;
        if (lp.height == LayoutParams.MATCH_CONSTRAINT && top != null && bottom != null) {
            hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top), MeasureSpec.EXACTLY);
        } else if (lp.height == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_CONSTRAINT) {
            hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, availH), MeasureSpec.EXACTLY);
        } else if (lp.height == LayoutParams.WRAP_CONTENT && lp.constrainedHeight && top != null && bottom != null) {
            hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top), MeasureSpec.AT_MOST);
        } else if (lp.height == LayoutParams.WRAP_CONTENT) {
            hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, availH), MeasureSpec.AT_MOST);
        } else {
            hSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        if (c.getVisibility() == GONE) {
            // A gone child collapses to a point at its first anchor with its own margins still
            // added, whereas the library treats a gone view's margins as zero.
            int x = start != null ? start : end != null ? end : getPaddingLeft();
            int y = top != null ? top : bottom != null ? bottom : getPaddingTop();
            return new int[]{x, y, x, y};
        }
        c.measure(wSpec, hSpec);
        int cw = c.getMeasuredWidth();
        int ch = c.getMeasuredHeight();
        int x;
        if (start != null && end != null) {
            x = start + Math.round((end - start - cw) * lp.horizontalBias);
        } else if (start != null) {
            x = start;
        } else if (end != null) {
            x = end - cw;
        } else {
            x = getPaddingLeft() + lp.leftMargin;
        }
        int y;
        if (top != null && bottom != null) {
            y = top + Math.round((bottom - top - ch) * lp.verticalBias);
        } else if (top != null) {
            y = top;
        } else if (bottom != null) {
            y = bottom - ch;
        } else {
            y = getPaddingTop() + lp.topMargin;
        }
        return new int[]{x, y, x + cw, y + ch};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int[] f = frames.get(c);
            if (f != null && c.getVisibility() != GONE) {
                c.layout(f[0], f[1], f[2], f[3]);
            }
        }
    }
}
