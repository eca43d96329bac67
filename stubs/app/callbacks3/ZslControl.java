// Stand-in for CameraX camera2's ZslControlImpl (zero-shutter-lag control): whether ZSL is disabled
// or suspended, the buffered frames, and the writer that queues a frame for reprocessing (null
// while no reprocessable session is open, as always in this build).
package app.callbacks3;

import android.media.ImageWriter;

import buffer.ImageRingBuffer;

public class ZslControl {
    public boolean zslDisabled;
    public boolean zslSuspended;
    public final ImageRingBuffer imageRingBuffer = new ImageRingBuffer();
    public ImageWriter reprocessingImageWriter;
}
