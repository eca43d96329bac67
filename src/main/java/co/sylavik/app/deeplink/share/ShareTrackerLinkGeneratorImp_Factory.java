package co.sylavik.app.deeplink.share;

import je0.a_2;

import pd0.d_2;

import app.storage.UserStorage;

/**
 * Builds a new ShareTrackerLinkGeneratorImp on every get() call, reading UserStorage from the
 * provider at that moment rather than when the factory is created.
 */
public final class ShareTrackerLinkGeneratorImp_Factory implements d_2<ShareTrackerLinkGeneratorImp> {
  private final a_2<UserStorage> userStorageProvider;

  public ShareTrackerLinkGeneratorImp_Factory(a_2<UserStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ShareTrackerLinkGeneratorImp get() {
    return newInstance(userStorageProvider.get());
  }

  public static ShareTrackerLinkGeneratorImp_Factory create(
      a_2<UserStorage> userStorageProvider) {
    return new ShareTrackerLinkGeneratorImp_Factory(userStorageProvider);
  }

  public static ShareTrackerLinkGeneratorImp newInstance(UserStorage userStorage) {
    return new ShareTrackerLinkGeneratorImp(userStorage);
  }
}
