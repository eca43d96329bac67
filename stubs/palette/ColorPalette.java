// Stand-in for the shipped build's renamed palette library: the colours of a bitmap, counted over a
// sample of its pixels grouped into coarse colour buckets; swatchFor gives the most frequent bucket
// whose saturation and lightness fall in the target's band, or null when no pixel does.
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class ColorPalette {
    /** Pixels sampled along each side of the bitmap. */
    private static final int SAMPLES = 48;

    /** Bucket colour (5 bits a channel) to the number of sampled pixels in it. */
    public final Map<Integer, Integer> population = new HashMap<>();

    public ColorPalette(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / SAMPLES);
        int stepY = Math.max(1, height / SAMPLES);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int bucket = Color.rgb(Color.red(pixel) & 0xF8, Color.green(pixel) & 0xF8, Color.blue(pixel) & 0xF8);
                population.merge(bucket, 1, Integer::sum);
            }
        }
    }

    public ColorSwatch swatchFor(PaletteTarget target) {
        ColorSwatch best = null;
        for (Map.Entry<Integer, Integer> entry : population.entrySet()) {
            int rgb = entry.getKey();
            float[] hsl = toHsl(rgb);
            if (target.accepts(hsl[1], hsl[2]) && (best == null || entry.getValue() > best.population)) {
                best = new ColorSwatch(rgb, entry.getValue());
            }
        }
        return best;
    }

    static float[] toHsl(int rgb) {
        float r = Color.red(rgb) / 255f;
        float g = Color.green(rgb) / 255f;
        float b = Color.blue(rgb) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float lightness = (max + min) / 2f;
        float delta = max - min;
        float saturation = delta == 0f ? 0f : delta / (1f - Math.abs(2f * lightness - 1f));
        float hue;
        if (delta == 0f) {
            hue = 0f;
        } else if (max == r) {
            hue = 60f * (((g - b) / delta) % 6f);
        } else if (max == g) {
            hue = 60f * ((b - r) / delta + 2f);
        } else {
            hue = 60f * ((r - g) / delta + 4f);
        }
        return new float[]{hue < 0f ? hue + 360f : hue, Math.min(1f, saturation), lightness};
    }

    /** One colour of the palette and how many sampled pixels had it. */
    public static final class ColorSwatch {
        public final int rgb;
        public final int population;

        public ColorSwatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }
    }
}
