/*
 * Builds a GetReport use case by passing the current ReportRepository to its constructor. The
 * members injector then runs on the new object before it is returned, so injected fields are set
 * only after construction. Each get() creates a fresh GetReport, and this class caches nothing.
 */
package com.david.worldtourist.report.domain.usecase;

import com.david.worldtourist.report.data.boundary.ReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetReport_Factory implements Factory<GetReport> {
  private final MembersInjector<GetReport> getReportMembersInjector;
  private final Provider<ReportRepository> repositoryProvider;

  public GetReport_Factory(MembersInjector<GetReport> getReportMembersInjector,
      Provider<ReportRepository> repositoryProvider) {
    assert getReportMembersInjector != null;
    this.getReportMembersInjector = getReportMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReport get() {  
    // injectMembers returns the same instance it was given, after the injector has filled it in.
    return MembersInjectors.injectMembers(getReportMembersInjector, new GetReport(repositoryProvider.get()));
  }

  public static Factory<GetReport> create(MembersInjector<GetReport> getReportMembersInjector, Provider<ReportRepository> repositoryProvider) {  
    return new GetReport_Factory(getReportMembersInjector, repositoryProvider);
  }
}
