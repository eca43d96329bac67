package app.camera.impl;

/**
 * Stand-in for CameraX's video capture use case (androidx.camera.core.VideoCapture), which this
 * camera code names ImageStream: the host has no camera, so none is ever attached. Only its class
 * is read, to rank attached streams (EntryComparator sorts encoder-backed streams last, with
 * MediaCodec).
 */
public final class ImageStream {
    private ImageStream() {
    }
}
