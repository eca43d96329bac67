// Stand-in for the media player library's event listener (a renamed package of the shipped build):
// told each event with its details.
package listeners;

import events.EventInfo;

public interface EventListener {
    void onEvent(Event event, EventInfo info);

    interface Event {
    }
}
