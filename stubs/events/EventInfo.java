// Stand-in for the media player library's event details (a renamed package of the shipped build),
// handed to an EventListener beside its event.
package events;

public class EventInfo {
}
