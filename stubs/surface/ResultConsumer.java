// Stand-in for CameraX's surface-result listener (camera.impl.ActionDispatcher's surface step,
// kind 1): the outcome of a provided surface completes the step's future.
package surface;

import app.flow.FlowBuilder;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer<Integer> {
    public final FlowBuilder.FlowInput flowInput;
    public final int kind;

    public ResultConsumer(FlowBuilder.FlowInput flowInput, int kind) {
        this.flowInput = flowInput;
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
        flowInput.set(null);
    }
}
