// Stand-in for Material Components' Shapeable under the name the app gives it (package shape):
// something drawn in a shape that can be given another one.
package shape;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
