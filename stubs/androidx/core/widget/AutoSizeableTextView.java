// Stand-in for androidx.core.widget.AutoSizeableTextView: text views that shrink their text to fit.
package androidx.core.widget;

public interface AutoSizeableTextView {
    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);

    void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit);

    void setAutoSizeTextTypeUniformWithConfiguration(int minTextSize, int maxTextSize, int stepGranularity, int unit);
}
