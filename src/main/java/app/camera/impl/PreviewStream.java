package app.camera.impl;

/**
 * Stand-in for CameraX's preview use case (androidx.camera.core.Preview), which this camera code
 * names PreviewStream: the host has no camera, so no preview stream is ever attached. Only its
 * class is read, to rank attached streams (EntryComparator sorts preview streams first).
 */
public final class PreviewStream {
    private PreviewStream() {
    }
}
