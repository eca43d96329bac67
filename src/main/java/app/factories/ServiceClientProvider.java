package app.factories;

import app.network.ServiceClient;

/**
 * Provides the ServiceClient (app.coaching2.ServiceProvider.create takes it as its first provider).
 */
public interface ServiceClientProvider extends javax.inject.Provider<ServiceClient> {
}
