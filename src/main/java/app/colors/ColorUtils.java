package app.colors;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class ColorUtils {

    public ColorUtils() {
    }
}
