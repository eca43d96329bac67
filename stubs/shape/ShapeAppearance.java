// Stand-in for Material Components' ShapeAppearanceModel under the name the app gives it (package
// shape): the shape of a surface, here its corner radius in pixels (0 gives square corners).
package shape;

public final class ShapeAppearance {
    public final float cornerRadius;

    public ShapeAppearance() {
        this(0f);
    }

    public ShapeAppearance(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
