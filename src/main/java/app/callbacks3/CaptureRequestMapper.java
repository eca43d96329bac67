/*
 * Runs after a capture result arrives and prepares every pending CaptureConfig for submission. For
 * each zero-shutter-lag request, it tries to reuse the newest buffered image by queueing it to the
 * reprocessing writer and attaching that image's capture result. Otherwise it picks a capture
 * template. When precapture has started in mode 0 with the override enabled, each request also
 * asks for the always-flash AE mode. All built configs are submitted to the camera controller in
 * one batch, and the returned future combines the per-request futures.
 */
package app.callbacks3;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;

import buffer.ImageRingBuffer;
import app.camera.CaptureMetadata;
import capture.CaptureResultInfo;
import com.google.common.util.concurrent.ListenableFuture;
import app.flow.FlowBuilder;
import com.google.common.util.concurrent.AsyncFunction;
import app.futures.util.FutureUtils;
import imaging.ImageInfo;
import imaging.ImageProxy;
import workaround.AeSettings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class CaptureRequestMapper implements AsyncFunction {
    public final CapturePipeline.Pipeline session;
    public final List requests;
    /**
     * Only mode 0 allows the AE flash override below.
     */
    public final int mode;

    public CaptureRequestMapper(CapturePipeline.Pipeline session, List requests, int mode) {
        this.session = session;
        this.requests = requests;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object value) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) value;
        CapturePipeline.Pipeline session = this.session;
        session.getClass();
        List capture = new ArrayList();
        // Holds the built configs, which are submitted together after the loop.
        ArrayList repeating = new ArrayList();
        for (Object item : this.requests) {
            CaptureConfig original = (CaptureConfig) item;
            CaptureConfig.Builder request = new CaptureConfig.Builder(original);
            CaptureMetadata metadata = null;
            // Template 5 is the zero-shutter-lag template: try to reuse a buffered image.
            if (original.mTemplateType == 5) {
                ZslControl zSLControl = this.session.cameraController.zslControl;
                if (!zSLControl.zslDisabled && !zSLControl.zslSuspended) {
                    ImageProxy imageProxy = null;
                    try {
                        ImageRingBuffer ringBuffer = zSLControl.imageRingBuffer;
                        Object poll;
                        synchronized (ringBuffer.lock) {
                            // removeLast takes the newest image. An empty buffer throws
                            // NoSuchElementException, which is caught and leaves imageProxy null.
                            poll = ((ArrayDeque) ringBuffer.queue).removeLast();
                        }
                        imageProxy = (ImageProxy) poll;
                    } catch (NoSuchElementException ignored) {
                    }
                    boolean attached = false;
                    if (imageProxy != null) {
                        ZslControl zSLControl2 = this.session.cameraController.zslControl;
                        zSLControl2.getClass();
                        Image image = imageProxy.getImage();
                        ImageWriter imageWriter = zSLControl2.reprocessingImageWriter;
                        boolean queued = false;
                        // A missing writer or image, or a queue failure, leaves the image
                        // unattached, so the request falls back to template selection.
                        if (imageWriter != null && image != null) {
                            try {
                                imageWriter.queueInputImage(image);
                                queued = true;
                            } catch (IllegalStateException ise) {
                                ise.getMessage();
                            }
                        }
                        if (queued) {
                            attached = true;
                        }
                    }
                    if (attached) {
                        ImageInfo imageInfo = imageProxy.getImageInfo();
                        // Metadata is taken only from a CaptureResultInfo. Any other info type
                        // leaves metadata null and lets a template be chosen.
                        if (imageInfo instanceof CaptureResultInfo) {
                            metadata = ((CaptureResultInfo) imageInfo).captureResult;
                        }
                    }
                }
            }
            if (metadata != null) {
                request.mCameraCaptureResult = metadata;
            } else {
                int templateType;
                CapturePipeline.Pipeline s = this.session;
                // Recording sessions take a video snapshot (4), others a still capture (2).
                if (s.template == 3 && !s.legacyDevice) {
                    templateType = 4;
                } else if (original.mTemplateType == -1 || original.mTemplateType == 5) {
                    templateType = 2;
                } else {
                    templateType = -1;
                }
                if (templateType != -1) {
                    request.mTemplateType = templateType;
                }
            }
            AeSettings aeSettings = session.aeSettings;
            if (aeSettings.precaptureStarted && this.mode == 0 && aeSettings.overrideEnabled) {
                m_2 createSingleDefaultCaptureBundle = m_2.E();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                // 3 is CONTROL_AE_MODE_ON_ALWAYS_FLASH.
                Integer aeMode = 3;
                createSingleDefaultCaptureBundle.H(t.a_2.D(key), aeMode);
                request.addImplementationOptions(
                        new t.a_2(n_2.D(createSingleDefaultCaptureBundle)));
            }
            // A future is created for every request before the batch is submitted.
            capture.add(FlowBuilder.getFuture(new CaptureRequestTask(0, session, request)));
            repeating.add(request.build());
        }
        // Submission happens once, after the loop, so all requests go in a single call.
        this.session.cameraController.submitCaptureRequests(repeating);
        return FutureUtils.allAsList(capture);
    }
}
