package co.sylavik.shared.data.superpower.storage;

import app.database.AppDatabase;

import je0.a_2;

import app.di.InstanceFactory;

import config.SuperPowerConfigProvider;

public final class SuperPowerRepository_Factory implements InstanceFactory<SuperPowerRepository> {
  private final a_2<AppDatabase> dbProvider;

  private final a_2<SuperPowerConfigProvider> configProvider;

  public SuperPowerRepository_Factory(
      a_2<AppDatabase> dbProvider, a_2<SuperPowerConfigProvider> configProvider) {
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SuperPowerRepository get() {
    return newInstance(dbProvider.get(), configProvider.get());
  }

  public static SuperPowerRepository_Factory create(
      a_2<AppDatabase> dbProvider, a_2<SuperPowerConfigProvider> configProvider) {
    return new SuperPowerRepository_Factory(dbProvider, configProvider);
  }

  public static SuperPowerRepository newInstance(AppDatabase db, SuperPowerConfigProvider configProvider) {
    return new SuperPowerRepository(db, configProvider);
  }
}
