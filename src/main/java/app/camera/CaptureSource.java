package app.camera;

import app.camera.impl.ImageFrame;
import app.concurrent.ResultFuture;

import java.util.List;

public interface CaptureSource {

    List<Integer> getCameraIds();

    ResultFuture<ImageFrame> requestImage(int id);
}
