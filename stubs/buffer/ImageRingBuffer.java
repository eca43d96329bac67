// Stand-in for CameraX's ZSL image ring buffer (the newest camera frames kept for zero-shutter-lag
// capture) under the shipped build's name: its lock and the frames, oldest first.
package buffer;

import java.util.ArrayDeque;

public class ImageRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
}
