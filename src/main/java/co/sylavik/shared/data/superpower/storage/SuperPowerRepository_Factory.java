/*
 * Dependency injection factory that builds a SuperPowerRepository from providers of its database
 * and its config provider.
 */
package co.sylavik.shared.data.superpower.storage;

import app.database.AppDatabase;

import javax.inject.Provider;

import app.di.InstanceFactory;

import config.SuperPowerConfigProvider;

public final class SuperPowerRepository_Factory implements InstanceFactory<SuperPowerRepository> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<SuperPowerConfigProvider> configProvider;

  public SuperPowerRepository_Factory(
      Provider<AppDatabase> dbProvider, Provider<SuperPowerConfigProvider> configProvider) {
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SuperPowerRepository get() {
    // Calls get on both providers every time and constructs a new repository on each call, so no
    // repository is cached here.
    return newInstance(dbProvider.get(), configProvider.get());
  }

  public static SuperPowerRepository_Factory create(
      Provider<AppDatabase> dbProvider, Provider<SuperPowerConfigProvider> configProvider) {
    return new SuperPowerRepository_Factory(dbProvider, configProvider);
  }

  /**
   * Builds the repository directly from the supplied instances, without using any provider.
   */
  public static SuperPowerRepository newInstance(AppDatabase db, SuperPowerConfigProvider configProvider) {
    return new SuperPowerRepository(db, configProvider);
  }
}
