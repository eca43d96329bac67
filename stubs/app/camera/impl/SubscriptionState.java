// Stand-in for CameraX's initialization run (camera.impl.ActionDispatcher 0 hands it to the CameraX
// instance's executor): there is no camera hardware to set up here, so a run completes the
// initialization at once.
package app.camera.impl;

import android.content.Context;

import app.flow.FlowBuilder;

import java.util.concurrent.Executor;

public final class SubscriptionState implements Runnable {
    public final RitualAlarm cameraX;
    public final Context context;
    public final Executor executor;
    public final FlowBuilder.FlowInput flowInput;
    public final long startMs;

    public SubscriptionState(RitualAlarm cameraX, Context context, Executor executor, FlowBuilder.FlowInput flowInput, long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.flowInput = flowInput;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        flowInput.set(null);
    }
}
