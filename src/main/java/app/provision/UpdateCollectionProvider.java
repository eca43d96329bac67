package app.provision;

import app.appupdate.UpdateCollection;

import javax.inject.Provider;

/**
 * Provides the collection of app updates that DependencyFactory's update step extends.
 */
public interface UpdateCollectionProvider extends Provider<UpdateCollection> {
}
