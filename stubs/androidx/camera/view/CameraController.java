// Stand-in for androidx.camera.view.CameraController. This host has no camera device, so a
// "picture" is a plain grey JPEG of the capture size written to the requested file; the lens,
// flash and size settings are kept.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final class OutputSize {
        private final Size resolution;

        public OutputSize(Size resolution) {
            this.resolution = resolution;
        }

        public Size getResolution() {
            return resolution;
        }
    }

    protected final Context context;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private OutputSize imageCaptureTargetSize;
    private int imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
    private final SettableFuture<Void> initializationFuture = SettableFuture.create();

    CameraController(Context context) {
        this.context = context;
        // The future is done before the constructor returns; in CameraX it completes only once the
        // camera provider has been set up.
        initializationFuture.set(null);
    }

    public ListenableFuture<Void> getInitializationFuture() {
        return initializationFuture;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public OutputSize getImageCaptureTargetSize() {
        return imageCaptureTargetSize;
    }

    public void setImageCaptureTargetSize(OutputSize targetSize) {
        this.imageCaptureTargetSize = targetSize;
    }

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        this.imageCaptureFlashMode = flashMode;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        Size size = imageCaptureTargetSize != null ? imageCaptureTargetSize.getResolution() : new Size(640, 480);
        Bitmap picture = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(outputFileOptions.getFile())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Uri uri = Uri.fromFile(outputFileOptions.getFile());
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(uri)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }
}
