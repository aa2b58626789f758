/*
 * Supplies a ReportDataSource by passing the current NetworkClient from its provider to
 * ReportRepositoryModule.reportDataSource on every get() call, and throws NullPointerException if
 * the module returns null. This class keeps no instance, so any reuse comes from the module or
 * from whatever holds the factory.
 */
package com.david.worldtourist.report.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.report.data.boundary.ReportDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportRepositoryModule_ReportDataSourceFactory implements Factory<ReportDataSource> {
  private final ReportRepositoryModule module;
  private final Provider<NetworkClient> networkClientProvider;

  /**
   * These null checks run only when assertions are enabled.
   */
  public ReportRepositoryModule_ReportDataSourceFactory(ReportRepositoryModule module,
      Provider<NetworkClient> networkClientProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ReportDataSource get() {  
    return Preconditions.checkNotNull(
        module.reportDataSource(networkClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory.
   */
  public static Factory<ReportDataSource> create(ReportRepositoryModule module, Provider<NetworkClient> networkClientProvider) {  
    return new ReportRepositoryModule_ReportDataSourceFactory(module, networkClientProvider);
  }
}
