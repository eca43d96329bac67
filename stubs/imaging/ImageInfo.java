// Stand-in for CameraX's ImageInfo (the metadata of one camera image) under the shipped build's
// name; the project's code only tests which kind it is.
package imaging;

public interface ImageInfo {
}
