/*
 * Draws a tab indicator under a horizontal row of child views. onDraw underlines the child at
 * selectedPosition, and while selectionOffset is above zero it slides the underline toward the
 * next child and blends between the two tabs' colors. Colors come from the custom colorizer if
 * set, else the default one, read from its indicatorColors by tab index modulo the array length. A
 * full-width bottom border is drawn after the indicator.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public final class SlidingTabStrip extends LinearLayout {

    //自定义色彩器
    public SlidingTabLayout.TabColorizer customTabColorizer;
    //默认色彩器
    public final DefaultTabColorizer defaultTabColorizer;

    //下部边框的粗细
    public final int bottomBorderThickness;
    //下部边框的画笔
    public final Paint bottomBorderPaint;

    //选择条的粗细
    public final int selectedIndicatorThickness;
    //选择条的画笔
    public final Paint selectedIndicatorPaint;

    //当前页面位置
    public int selectedPosition;
    //当前滑动距离
    public float selectionOffset;

    public SlidingTabStrip(Context context) {
        super(context, null);
        // LinearLayout skips onDraw by default, and clearing this flag makes onDraw run so the
        // indicator and border get painted.
        setWillNotDraw(false);

        //获取屏幕密度
        final float density = getResources().getDisplayMetrics().density;

        // Resolves the theme's foreground color, whose RGB is reused with alpha 0x26 for the
        // bottom border.
        TypedValue outValue = new TypedValue();
        //获取手机主题颜色
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        //根据不透明度计算底部边框颜色
        final int bottomBorderColor = Color.argb(0x26, Color.red(outValue.data), Color.green(outValue.data), Color.blue(outValue.data));

        defaultTabColorizer = new DefaultTabColorizer();
        // With a single entry, the modulo lookup in onDraw gives every tab this same color.
        defaultTabColorizer.indicatorColors = new int[]{-13388315};

        // Zero times density is zero pixels at any density, so the border rectangle has no height.
        bottomBorderThickness = (int) (0.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        // 3 dp converted to pixels and truncated, so density 2.75 gives 8.
        selectedIndicatorThickness = (int) (density * 3.0f);
        selectedIndicatorPaint = new Paint();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final int height = getHeight();// View高度

        final int childCount = getChildCount();

        //获取指示器颜色，若自定义色彩器为空，则获取默认色彩器的颜色
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            //获取当前指示器选择的Tab
            View selectedTitle = getChildAt(selectedPosition);
            //获取当前选中页面的边界
            int selectedLeft = selectedTitle.getLeft();
            int selectedRight = selectedTitle.getRight();
            //获取指示器的颜色
            final int[] indicatorColors = ((DefaultTabColorizer) tabColorizer).indicatorColors;
            // Position modulo length wraps the palette, so with three colors tab 4 uses index 1.
            int color = indicatorColors[selectedPosition % indicatorColors.length];

            //选择中位置存在（即相邻页间可滑动）并且位置的偏移值存在（即页面间存在距离）
            if (selectionOffset > 0.0f && selectedPosition < (getChildCount() - 1)) {
                //获取下一个Tab的颜色
                int nextColor = indicatorColors[(selectedPosition + 1) % indicatorColors.length];

                //若当前颜色与下一个Tab的颜色不同
                if (color != nextColor) {
                    //计算中间颜色
                    color = blendColors(nextColor, color, selectionOffset);

                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation by offset: with offset 0.25, current left 0 and next left
                // 200, the left edge becomes 50, and the right edge moves the same way.
                selectedLeft = (int) (selectionOffset * nextTitle.getLeft() +
                                (1.0f - selectionOffset) * selectedLeft);
                selectedRight = (int) (selectionOffset * nextTitle.getRight() +
                                (1.0f - selectionOffset) * selectedRight);
            }

            //最后将当前Tab的颜色赋予画笔
            selectedIndicatorPaint.setColor(color);

            // The bar fills the bottom selectedIndicatorThickness pixels of the strip, between the
            // interpolated left and right edges.
            canvas.drawRect(selectedLeft, height - selectedIndicatorThickness,
                            selectedRight, height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * 颜色混合过渡
     * @param resId1 第一个颜色值
     * @param resId2 第二个颜色值
     * @param offset 第一个颜色的权重
     * @return 合成颜色值
     */
    private int blendColors(int resId1, int resId2, float offset) {
        // offset weights the first color and 1 - offset the second. onDraw passes the next tab's
        // color first, so offset 0 yields the current color, and red channels 200 and 0 at offset
        // 0.25 give 50. Color.rgb makes the result opaque.
        final float inverseOffset = 1.0f - offset;

        final float red = (Color.red(resId1) * offset)   + (Color.red(resId2) * inverseOffset);
        final float green = (Color.green(resId1) * offset) + (Color.green(resId2) * inverseOffset);
        final float blue = (Color.blue(resId1) * offset)  + (Color.blue(resId2) * inverseOffset);

        return Color.rgb((int) red, (int) green, (int) blue);
    }

    /**
     * Default 色彩器.
     */
    public static final class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {
        /**
         * Indexed by tab position modulo its length in onDraw, so it must hold at least one color.
         */
        public int[] indicatorColors;
    }
}
