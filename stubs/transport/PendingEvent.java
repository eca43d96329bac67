// Stand-in for Firebase Performance's event waiting for the transport to start (a renamed package
// of the shipped build): type only, as the transport manager queues it.
package transport;

public final class PendingEvent {
}
