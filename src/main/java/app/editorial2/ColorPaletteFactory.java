/*
 * Dagger factory, reached through the shared Holder.INSTANCE, whose get builds a new ColorPalette
 * on each call.
 */
package app.editorial2;

public final class ColorPaletteFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final ColorPaletteFactory INSTANCE = new ColorPaletteFactory();
    }

    @Override
    public final Object get() {
        return new ColorPalette();
    }
}
