/*
 * Lists camera ids and asynchronously supplies an image frame for a requested id.
 */
package app.camera;

import app.camera.impl.ImageFrame;
import app.futures.AsyncResult;

import java.util.List;

public interface CaptureSource {

    List<Integer> getCameraIds();

    AsyncResult<ImageFrame> requestImage(int id);
}
