// Stand-in for CameraX's PreviewStreamStateObserver (its view package renamed into the app's by the
// shipped build): keeps the preview's stream state that updateState sets.
package app.dispatch5;

public class PreviewStreamObserver {
    public PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    public void updateState(PreviewView.StreamState newState) {
        state = newState;
    }
}
