package app.callbacks3;

import androidx.camera.core.impl.q_2;

import java.util.List;

import requests.CaptureRequestMapper;

/**
 * A capture session whose requests go to its sink. configHolder is the session config whose
 * repeating capture config CaptureResultCallback submits again after each completed capture; both
 * are read and changed under lock.
 */
public final class CaptureSessionController {
    /** Takes the requests the session submits. */
    public interface Sink {
        void submit(List<CaptureRequestMapper.Request> requests);
    }

    public final Object lock = new Object();
    public q_2 configHolder;
    public Sink sink;

    public final void submitRequests(List<CaptureRequestMapper.Request> requests) {
        sink.submit(requests);
    }
}
