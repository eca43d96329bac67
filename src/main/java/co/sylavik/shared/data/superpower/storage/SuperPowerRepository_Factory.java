package co.sylavik.shared.data.superpower.storage;

import app.database.AppDatabase;

import inject.InstanceProvider;

import factory.InstanceFactory;

import config.SuperPowerConfigProvider;

public final class SuperPowerRepository_Factory implements InstanceFactory<SuperPowerRepository> {
  private final InstanceProvider<AppDatabase> dbProvider;

  private final InstanceProvider<SuperPowerConfigProvider> configProvider;

  public SuperPowerRepository_Factory(
      InstanceProvider<AppDatabase> dbProvider, InstanceProvider<SuperPowerConfigProvider> configProvider) {
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SuperPowerRepository get() {
    return newInstance(dbProvider.get(), configProvider.get());
  }

  public static SuperPowerRepository_Factory create(
      InstanceProvider<AppDatabase> dbProvider, InstanceProvider<SuperPowerConfigProvider> configProvider) {
    return new SuperPowerRepository_Factory(dbProvider, configProvider);
  }

  public static SuperPowerRepository newInstance(AppDatabase db, SuperPowerConfigProvider configProvider) {
    return new SuperPowerRepository(db, configProvider);
  }
}
