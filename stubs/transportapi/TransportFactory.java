// Stand-in for the Firebase data-transport factory (a renamed package of the shipped build), as
// Firebase Performance's log transport is handed it: type only.
package transportapi;

public interface TransportFactory {
}
