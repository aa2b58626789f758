/*
 * Creates a SendReport use case around the ReportRepository supplied by its provider, then lets
 * the members injector complete the object before handing it back. Every get() yields a new
 * SendReport.
 */
package com.david.worldtourist.report.domain.usecase;

import com.david.worldtourist.report.data.boundary.ReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendReport_Factory implements Factory<SendReport> {
  private final MembersInjector<SendReport> sendReportMembersInjector;
  private final Provider<ReportRepository> repositoryProvider;

  /**
   * Assertion-based null checks apply only when assertions are enabled.
   */
  public SendReport_Factory(MembersInjector<SendReport> sendReportMembersInjector,
      Provider<ReportRepository> repositoryProvider) {
    assert sendReportMembersInjector != null;
    this.sendReportMembersInjector = sendReportMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendReport get() {  
    // The repository is fetched before the constructor runs, and injectMembers hands back that
    // same constructed instance.
    return MembersInjectors.injectMembers(sendReportMembersInjector, new SendReport(repositoryProvider.get()));
  }

  public static Factory<SendReport> create(MembersInjector<SendReport> sendReportMembersInjector, Provider<ReportRepository> repositoryProvider) {  
    return new SendReport_Factory(sendReportMembersInjector, repositoryProvider);
  }
}
