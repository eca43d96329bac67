/*
 * Takes the resolved list of surfaces and returns a future that opens a camera capture session for
 * a CaptureSession. Under the session's lock it acts only when the state ordinal is 2. It pairs
 * each deferrable surface with its resolved surface by index, moves the state to OPENING and
 * builds output configs with duplicates removed. It then adds an optional input configuration and
 * an initial request, and hands everything to the opener's factory. Any other state gives an
 * already failed future, so callers see the error through the future rather than as a thrown
 * exception.
 */
package app.callbacks3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import sessionconfig.OutputHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Holds the session, its session config and the device that one apply call needs.
 */
public final class OpenCaptureSessionFunction implements f0.a_2 {
    public final CaptureSession session;
    public final androidx.camera.core.impl.q_2 sessionConfig;
    public final CameraDevice cameraDevice;

    public OpenCaptureSessionFunction(CaptureSession session, androidx.camera.core.impl.q_2 sessionConfig, CameraDevice cameraDevice) {
        this.session = session;
        this.sessionConfig = sessionConfig;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CaptureSession session = this.session;
        androidx.camera.core.impl.q_2 sessionConfig = this.sessionConfig;
        CameraDevice cameraDevice = this.cameraDevice;
        // The input list must follow the same order as session.deferrableSurfaces, and
        // deferrableSurfaces must have at least as many entries as surfaces, or get(i) throws.
        List<Surface> surfaces = (List) obj;
        // The state check, the surface map rewrite and the move to OPENING all happen under
        // sessionLock, so two threads holding this lock cannot both pass the ordinal-2 check.
        synchronized (session.sessionLock) {
            int ordinal = session.state.ordinal();
            // states 0, 1 and 4 cannot open a session; state 2 moves it to OPENING
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    // Clearing first drops mappings left by an earlier attempt; with two surfaces,
                    // deferrableSurfaces[0] maps to surfaces[0] and deferrableSurfaces[1] to
                    // surfaces[1].
                    session.surfaceMap.clear();
                    for (int i = 0; i < surfaces.size(); i++) {
                        session.surfaceMap.put(session.deferrableSurfaces.get(i), surfaces.get(i));
                    }
                    session.state = CaptureSession.State.OPENING;
                    // The dispatcher sends each session state event both to the session's own
                    // callback and to an adapter around sessionConfig.c; it is installed on the
                    // configurer further down.
                    StateCallbackDispatcher dispatcher = new StateCallbackDispatcher(Arrays.asList(session.sessionCallback, new StateCallbackDispatcher.CallbackAdapter(sessionConfig.c)));

                    androidx.camera.core.impl.f_2 implementationOptions = sessionConfig.f.b;
                    z.d_2 cameraOptions = new t.a_2(implementationOptions);
                    // Reads the event callbacks option, defaulting to an empty set, and stores it
                    // on the session as captureOptions.
                    t.c_2 eventCallbacks = implementationOptions.g(t.a_2.E, new t.c_2(new t.b_2[0]));
                    session.captureOptions = eventCallbacks;
                    HashSet callbackSet = eventCallbacks.a;
                    List callbacks = Collections.unmodifiableList(new ArrayList<>(callbackSet));
                    ArrayList<t.b_2> callbackCopy = new ArrayList<>();
                    for (t.b_2 callback : (List<t.b_2>) callbacks) {
                        callbackCopy.add(callback);
                    }
                    ArrayList<androidx.camera.core.impl.d_2> triggerConfigList = new ArrayList<>();
                    // no callback contributes a trigger config, so the list stays empty
                    for (t.b_2 callback : callbackCopy) {
                        callback.getClass();
                    }
                    // The builder starts from sessionConfig.f, and the loop below would merge in
                    // each trigger config's options before the initial request is built.
                    androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2(sessionConfig.f);
                    for (androidx.camera.core.impl.d_2 triggerConfig : triggerConfigList) {
                        builder.c(triggerConfig.b);
                    }

                    ArrayList<w.b_2> pendingConfigList = new ArrayList<>();
                    androidx.camera.core.impl.f_2 cameraConfig = cameraOptions.y;
                    CaptureRequest captureReq = null;
                    // The physical camera id is null when the option is unset, and the same value
                    // goes to every output config built below.
                    String physicalCameraId = (String) cameraConfig.g(t.a_2.G, null);
                    for (androidx.camera.core.impl.q_2.e_2 entry : sessionConfig.a) {
                        w.b_2 pendingConfig = CaptureSession.buildConfig(entry, session.surfaceMap, physicalCameraId);
                        // When option A is present in the capture config, its long value is set on
                        // every output config, not just the first.
                        if (sessionConfig.f.b.c(t.a_2.A)) {
                            long optionValue = sessionConfig.f.b.b(t.a_2.A);
                            pendingConfig.a.b(optionValue);
                        }
                        pendingConfigList.add(pendingConfig);
                    }

                    // Keeps only the first config for each output id and preserves order: ids x,
                    // y, x give two configs, the first x and the y. Ids are compared with equals
                    // through List.contains.
                    ArrayList<w.b_2> uniqueConfigs = new ArrayList<>();
                    ArrayList<Object> seenOutputIds = new ArrayList<>();
                    for (w.b_2 pendingConfig : pendingConfigList) {
                        Object outputId = pendingConfig.a.a();
                        if (!seenOutputIds.contains(outputId)) {
                            seenOutputIds.add(pendingConfig.a.a());
                            uniqueConfigs.add(pendingConfig);
                        }
                    }

                    // The opener's factory must be a SessionConfigHolder. Its stateCallback is set
                    // before openSession so that events raised while opening reach the dispatcher.
                    SessionConfigHolder configurer = (SessionConfigHolder) session.opener.factory;
                    configurer.stateCallback = dispatcher;
                    SessionCloseHandler closeHandler = new SessionCloseHandler(configurer);
                    Executor executor = configurer.executor;

                    // Bundles the unique output configs with the configurer's executor and a close
                    // handler wrapping the configurer.
                    OutputHolder outputHolder = new OutputHolder(uniqueConfigs, executor, closeHandler);

                    // An input configuration is attached only when sessionConfig.f.c equals 5 and
                    // sessionConfig.g is not null; otherwise the session has outputs only.
                    if (sessionConfig.f.c == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.g;
                        if (inputConfiguration != null) {
                            w.a_2 inputConfig = w.a_2.a(inputConfiguration);
                            outputHolder.a.d(inputConfig);
                        }
                    }
                    // The initial request uses the template in captureConfig.c and the merged
                    // options. No request is built when cameraDevice is null. A
                    // CameraAccessException becomes a failed future instead of propagating out of
                    // apply.
                    try {
                        androidx.camera.core.impl.d_2 captureConfig = builder.d();
                        if (cameraDevice != null) {
                            CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(captureConfig.c);
                            CaptureRequestConfigurator.applyOptions(requestBuilder, captureConfig.b);
                            captureReq = requestBuilder.build();
                        }
                        if (captureReq != null) {
                            outputHolder.a.h(captureReq);
                        }
                    } catch (CameraAccessException cameraError) {
                        return new f0.i_2.a_2<>(cameraError);
                    }

                    CaptureSessionOpener opener = session.opener;
                    List<DeferrableSurface> surfaceList = session.deferrableSurfaces;
                    // The returned future comes straight from the factory, which receives the same
                    // deferrable surface list used for the surface map above.
                    return opener.factory.openSession(cameraDevice, outputHolder, surfaceList);
                }
                if (ordinal != 4) {
                    CancellationException errorObj = new CancellationException("openCaptureSession() not execute in state: " + session.state);
                    return new f0.i_2.a_2<>(errorObj);
                }
            }
            // Ordinals 0, 1 and 4 end here with an IllegalStateException, while every other
            // ordinal except 2 got a CancellationException above.
            IllegalStateException errorObj = new IllegalStateException("openCaptureSession() should not be possible in state: " + session.state);
            return new f0.i_2.a_2<>(errorObj);
        }
    }
}
