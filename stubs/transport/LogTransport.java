// Stand-in for Firebase Performance's transport of its log events (a renamed package of the
// shipped build): the transport factory it would send through and the log source it sends to.
// Nothing is sent from this build.
package transport;

import javax.inject.Provider;

import transportapi.TransportFactory;

public final class LogTransport {
    /** The logger the transport writes to. */
    public static final Object logger = new Object();

    public final Provider<TransportFactory> transportFactoryProvider;
    public final String logSourceName;

    public LogTransport(Provider<TransportFactory> transportFactoryProvider, String logSourceName) {
        this.transportFactoryProvider = transportFactoryProvider;
        this.logSourceName = logSourceName;
    }
}
