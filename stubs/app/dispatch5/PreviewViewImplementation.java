// Stand-in for CameraX's PreviewViewImplementation (its view package renamed into the app's by the
// shipped build): the view a preview draws its frames into, redrawn when the transformation
// changes.
package app.dispatch5;

public abstract class PreviewViewImplementation {
    public abstract void redrawPreview();
}
