/*
 * Dagger factory that builds a new ProductIdCollector on each get() call. The constructor stores
 * five providers, and get() resolves each of them once per call, in the collector's constructor
 * order.
 */
package co.sylavik.shared.billing;

import app.factories.AppServiceFactory;
import app.factories.MiscProviderFactory;
import app.purchase.ProductsFetchTracker;
import app.storage2.FileStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

import sphere.SphereDialogsConfigProvider;

public final class ProductIdCollectorProvider  implements Factory {
  public final Provider<FileStorage> htmlLoaderProvider;

  public final Provider<PurchaseManager> billingServiceProvider;

  public final Provider<SphereDialogsConfigProvider> sphereConfigProvider;

  public final Provider<PurchaseManager.ProductFetcher> planProviderHolder;

  public final Provider<ProductsFetchTracker> settingsProvider;

  /**
   * Two parameters are declared with factory types rather than Provider types, but they are stored
   * in the Provider fields and used only through get().
   */
  public ProductIdCollectorProvider(MiscProviderFactory htmlLoaderProvider,
      Provider<PurchaseManager> billingServiceProvider, Provider<SphereDialogsConfigProvider> sphereConfigProvider,
      Provider<PurchaseManager.ProductFetcher> planProviderHolder,
      AppServiceFactory settingsProvider) {
    this.htmlLoaderProvider = htmlLoaderProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.sphereConfigProvider = sphereConfigProvider;
    this.planProviderHolder = planProviderHolder;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // The argument order follows ProductIdCollector's constructor (loader, PurchaseManager, sphere
    // config, fetcher, tracker), not the order in which that class declares its fields. Keep it
    // aligned with the constructor.
    return new ProductIdCollector(
      htmlLoaderProvider.get(), 
      billingServiceProvider.get(), 
      sphereConfigProvider.get(), 
      planProviderHolder.get(), 
      settingsProvider.get());
  }
}
