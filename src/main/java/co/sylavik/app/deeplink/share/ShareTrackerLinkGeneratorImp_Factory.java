/*
 * Dagger factory for ShareTrackerLinkGeneratorImp. get() asks the UserStorage provider for a value
 * on each call and passes it to newInstance, so every call builds a new generator.
 */
package co.sylavik.app.deeplink.share;

import javax.inject.Provider;


import app.storage.UserStorage;

public final class ShareTrackerLinkGeneratorImp_Factory implements dagger.internal.Provider<ShareTrackerLinkGeneratorImp> {
  private final Provider<UserStorage> userStorageProvider;

  public ShareTrackerLinkGeneratorImp_Factory(Provider<UserStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ShareTrackerLinkGeneratorImp get() {
    return newInstance(userStorageProvider.get());
  }

  public static ShareTrackerLinkGeneratorImp_Factory create(
      Provider<UserStorage> userStorageProvider) {
    return new ShareTrackerLinkGeneratorImp_Factory(userStorageProvider);
  }

  /**
   * Builds the generator straight from a UserStorage, without going through a provider.
   */
  public static ShareTrackerLinkGeneratorImp newInstance(UserStorage userStorage) {
    return new ShareTrackerLinkGeneratorImp(userStorage);
  }
}
