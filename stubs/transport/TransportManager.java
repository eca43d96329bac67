// Stand-in for Firebase Performance's TransportManager (a renamed package of the shipped build):
// the state its initialization (the app dispatcher's default case) fills in, and the events that
// wait for it on its executor. Nothing is sent from this build.
package transport;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import appstate.AppStateMonitor;
import firebasecore.CoreApp;
import perfconfig.ConfigResolver;
import perfproto.ApplicationInfo;
import transportapi.TransportFactory;

public final class TransportManager {
    public static final TransportManager instance = new TransportManager();

    public CoreApp app;
    public Context appContext;
    public String packageName;
    public ConfigResolver configResolver;
    public RateLimiter rateLimiter;
    public AppStateMonitor appStateMonitor;
    public Provider<TransportFactory> transportFactoryProvider;
    public LogTransport logTransport;
    public ApplicationInfo.Builder applicationInfoBuilder;
    public final AtomicBoolean isTransportInitialized = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
