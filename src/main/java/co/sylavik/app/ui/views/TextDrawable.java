/*
 * Paints a shape filled with the builder's fill color, then draws the builder's text over it. Each
 * newline-separated part is one line; the block is centered vertically and each line horizontally
 * within the bounds. A Builder carries the text, colors, shape, typeface and text size, which the
 * constructor copies into final fields and paints. Intrinsic size is fixed at -1, so all sizing
 * comes from the bounds it is given.
 */
package co.sylavik.app.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * TextDrawable 用于在一个形状内显示一个字符串
 */
public final class TextDrawable extends ShapeDrawable {
    public static final int NO_PADDING = 0;
    /**
     * A negative value, the builder default -1, makes draw pick half the shorter side of the
     * bounds.
     */
    public final int textSize;

    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public final Paint paint;

    public final String text;

    @SuppressWarnings("FieldCanBeLocal")
    public final Rect textBounds = new Rect();

    /**
     * Constructor of TextDrawable.
     */
    public TextDrawable(final Builder builder) {
        super(builder.shape);

        // Text
        intrinsicHeight = -1;
        // With both intrinsic sizes -1, callers see no intrinsic size and draw measures against
        // getBounds().
        intrinsicWidth = -1;
        text = builder.text;

        // Colors
        final int color = builder.fillColor;

        // Text size
        textSize = builder.textSize;

        // Initialize paint
        paint = new Paint();
        paint.setColor(builder.textColor);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(builder.typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(0);

        // Initialize shape
        final Paint fillPaint = new Paint();
        fillPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f),
                (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(0);

        // Colors the ShapeDrawable's own paint, which fills the shape in super.draw.
        getPaint().setColor(color);
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        final Rect r = getBounds();
        // Saved so the translate below is undone by restoreToCount at the end.
        final int count = canvas.save();
        canvas.translate(r.left, r.top);

        final int width = intrinsicWidth < 0 ? r.width() : intrinsicWidth;
        final int height = intrinsicHeight < 0 ? r.height() : intrinsicHeight;

        // Bounds of 100 by 60 with textSize -1 give a 30 px font.
        final int fontSize = textSize < 0 ? (Math.min(width, height) / 2) : textSize;

        paint.setTextSize(fontSize);

        // Limit 0 drops trailing empty parts, so "a\n" draws one line, and an empty text still
        // yields one empty line.
        final String[] lines = text.split("\n", 0);

        // Line height is ascent plus descent. Stroke width is added only for stroked styles, and
        // with the FILL style set in the constructor it is not added.
        float textHeight = -paint.ascent() + paint.descent();
        if (paint.getStyle() == Paint.Style.FILL_AND_STROKE || paint.getStyle() == Paint.Style.STROKE) {
            textHeight += paint.getStrokeWidth();
        }
        // Spacing between lines is a fifth of the line height
        final float fontVerticalMargin = textHeight * 0.2f;

        // Two lines of height 40 with one margin of 8 total 88, so in bounds 100 px tall textTop
        // starts at 6 and the block is centered.
        final float totaltextHeight = (textHeight * lines.length) + (fontVerticalMargin * (lines.length - 1));
        float textTop = (height - totaltextHeight) / 2;

        float textHorizontalMargin = width / 2.0f;

        for (int i = 0; i < lines.length; i++) {
            // Each line's center is half a line below textTop, so in the example above the centers
            // fall at 26 and 74.
            float y = textTop + ((textHeight / 2));
            paint.getTextBounds(lines[i], 0, lines[i].length(), textBounds);
            // Subtracting the glyph bounds' exact center puts the ink, not the baseline, at the
            // line center and at width / 2.
            canvas.drawText(lines[i], textHorizontalMargin - textBounds.exactCenterX(), y - textBounds.exactCenterY(), paint);
            // Advances past the rest of this line and one margin.
            textTop = y + ((textHeight / 2) + fontVerticalMargin);
        }

        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // Reported translucent regardless of the colors in use.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha and color filter reach only the text paint, not the shape's fill.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    /**
     * Builder 用于构造TextDrawable实体
     */
    public static final class Builder {
        public String text = "";
        public int    fillColor = Color.GRAY;
        public int textColor = Color.WHITE;
        public RectShape shape = new RectShape();
        public Typeface  typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

        /**
         * -1 requests the automatic size chosen in draw.
         */
        public int textSize = -1;

    }
}
