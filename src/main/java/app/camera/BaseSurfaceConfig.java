package app.camera;

/**
 * A surface's configuration: its type and size codes, both 1-based.
 */
public abstract class BaseSurfaceConfig {

    public abstract int getConfigType();

    public abstract int getConfigSize();
}
