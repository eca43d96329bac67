package images;

/**
 * Loads images for the content presenter (app.factories.ServiceFactory2, case 23); no line of the
 * program calls a member of it yet.
 */
public class ImageLoader {
}
