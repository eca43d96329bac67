// Stand-in for ExoPlayer's text cue (the shipped build's text.Cue): one subtitle cue, its text or
// bitmap and where it is laid out, built through Builder; keyForField names a field's Bundle key.
// Only the members the app's Java code uses; it is one of ExoPlayer's Bundleables (f_2).
package text;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue implements com.google.android.exoplayer2.f_2 {
    /** An unset dimension value. */
    public static final float DIMEN_UNSET = -3.4028235E38f;
    /** An unset type value. */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public static final Cue EMPTY = new Builder().setText("").build();

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;

    private Cue(Builder builder) {
        this.text = builder.text;
        this.textAlignment = builder.textAlignment;
        this.multiRowAlignment = builder.multiRowAlignment;
        this.bitmap = builder.bitmap;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.bitmapHeight = builder.bitmapHeight;
        this.windowColorSet = builder.windowColorSet;
        this.windowColor = builder.windowColor;
        this.textSizeType = builder.textSizeType;
        this.textSize = builder.textSize;
        this.verticalType = builder.verticalType;
        this.shearDegrees = builder.shearDegrees;
    }

    /** The Bundle key of the field with the given number: the number in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final class Builder {
        public CharSequence text;
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;
        public Bitmap bitmap;
        public float line = DIMEN_UNSET;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public float position = DIMEN_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public int textSizeType = TYPE_UNSET;
        public float textSize = DIMEN_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        public boolean windowColorSet;
        public int windowColor = 0xFF000000;
        public int verticalType = TYPE_UNSET;
        public float shearDegrees;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Cue build() {
            return new Cue(this);
        }
    }
}
