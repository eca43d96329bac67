// Stand-in for the media player library's signal under the app's (renamed) name: what an
// EventHub hands to its sinks; the app reads no member of it.
package events;

public class Signal {
}
