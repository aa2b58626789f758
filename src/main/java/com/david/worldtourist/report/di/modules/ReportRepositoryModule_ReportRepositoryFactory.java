/*
 * Supplies a ReportRepository built by ReportRepositoryModule.reportRepository from a
 * ReportDataSource, so it depends on the data source binding in the report wiring. Each get() asks
 * the data source provider again and throws NullPointerException if the module returns null.
 */
package com.david.worldtourist.report.di.modules;

import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportRepositoryModule_ReportRepositoryFactory implements Factory<ReportRepository> {
  private final ReportRepositoryModule module;
  private final Provider<ReportDataSource> reportDataSourceProvider;

  /**
   * With assertions disabled, a null argument is stored and only surfaces when get() runs.
   */
  public ReportRepositoryModule_ReportRepositoryFactory(ReportRepositoryModule module,
      Provider<ReportDataSource> reportDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert reportDataSourceProvider != null;
    this.reportDataSourceProvider = reportDataSourceProvider;
  }

  @Override
  public ReportRepository get() {  
    return Preconditions.checkNotNull(
        module.reportRepository(reportDataSourceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportRepository> create(ReportRepositoryModule module, Provider<ReportDataSource> reportDataSourceProvider) {  
    return new ReportRepositoryModule_ReportRepositoryFactory(module, reportDataSourceProvider);
  }
}
