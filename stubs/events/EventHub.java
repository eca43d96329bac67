// Stand-in for the media player library's event hub under the app's (renamed) name: a Sink is told
// of each Signal the hub sends.
package events;

public final class EventHub {

    public interface Sink {
        void onSignal(Signal signal);
    }

    private EventHub() {
    }
}
