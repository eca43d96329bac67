package app.camera.impl;

/**
 * What the camera preview's view knows of its display: the rotation, in degrees, it is shown at.
 * A camera rotation is drawn relative to it.
 */
public final class ViewState {
    private final int baseRotation;

    public ViewState(int baseRotation) {
        this.baseRotation = baseRotation;
    }

    public int getBaseRotation() {
        return baseRotation;
    }
}
