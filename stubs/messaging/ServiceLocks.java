// Stand-in for Firebase Messaging's service-start lock (a renamed package of the shipped build): the
// monitor the message broadcast takes before it hands a message to the app's messaging service.
package messaging;

public final class ServiceLocks {
    public static final Object LOCK = new Object();

    private ServiceLocks() {
    }
}
