// Stand-in for the shipped build's renamed palette library's swatch targets (the six kinds of colour
// a palette is asked for): each names the lightness and saturation band its swatch is taken from.
package palette;

public enum PaletteTarget {
    VIBRANT(0.3f, 0.7f, 0.35f, 1f),
    DARK_VIBRANT(0f, 0.45f, 0.35f, 1f),
    LIGHT_VIBRANT(0.55f, 1f, 0.35f, 1f),
    MUTED(0.3f, 0.7f, 0f, 0.4f),
    DARK_MUTED(0f, 0.45f, 0f, 0.4f),
    LIGHT_MUTED(0.55f, 1f, 0f, 0.4f);

    public final float minLightness;
    public final float maxLightness;
    public final float minSaturation;
    public final float maxSaturation;

    PaletteTarget(float minLightness, float maxLightness, float minSaturation, float maxSaturation) {
        this.minLightness = minLightness;
        this.maxLightness = maxLightness;
        this.minSaturation = minSaturation;
        this.maxSaturation = maxSaturation;
    }

    public boolean accepts(float saturation, float lightness) {
        return lightness >= minLightness && lightness <= maxLightness
                && saturation >= minSaturation && saturation <= maxSaturation;
    }
}
