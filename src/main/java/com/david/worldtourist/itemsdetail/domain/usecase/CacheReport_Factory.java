/*
 * Supplies CacheReport instances to Dagger. Each get() builds a new CacheReport around a
 * ReportRepository taken from the provider, then hands it to the members injector for field and
 * method injection. No instance is kept here.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.report.data.boundary.ReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheReport_Factory implements Factory<CacheReport> {
  private final MembersInjector<CacheReport> cacheReportMembersInjector;
  private final Provider<ReportRepository> repositoryProvider;

  public CacheReport_Factory(
      MembersInjector<CacheReport> cacheReportMembersInjector,
      Provider<ReportRepository> repositoryProvider) {
    // These assertions run only with the JVM's -ea flag; otherwise null arguments are stored
    // unchecked.
    assert cacheReportMembersInjector != null;
    this.cacheReportMembersInjector = cacheReportMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheReport get() {
    return MembersInjectors.injectMembers(
        cacheReportMembersInjector, new CacheReport(repositoryProvider.get()));
  }

  public static Factory<CacheReport> create(
      MembersInjector<CacheReport> cacheReportMembersInjector,
      Provider<ReportRepository> repositoryProvider) {
    return new CacheReport_Factory(cacheReportMembersInjector, repositoryProvider);
  }
}
