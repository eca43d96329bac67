// Stand-in for CameraX's TagBundle (the tags a capture request carried, handed on with its image's
// info) under the shipped build's name; the project's code only passes it along.
package capture;

public class ImageMetadata {
}
