/*
 * Supplies a ReportPresenter bound to FragmentView by asking ReportPresenterModule to build one
 * from six dependencies, each read from its own Provider. The constructor stores the module and
 * the providers once. Every get() call then reads each provider again and passes the results to
 * module.reportPresenter, so this class never decides whether the presenter or its use cases are
 * shared. A null result from the module becomes a NullPointerException instead of being returned.
 * The static create method wires the factory without naming the constructor.
 */
package com.david.worldtourist.report.di.modules;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.report.domain.usecase.GetReport;
import com.david.worldtourist.report.domain.usecase.SendReport;
import com.david.worldtourist.report.presentation.boundary.ReportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportPresenterModule_ReportPresenterFactory implements Factory<ReportPresenter<FragmentView>> {
  private final ReportPresenterModule module;
  private final Provider<UseCaseHandler> useCaseHandlerProvider;
  private final Provider<CacheReport> cacheReportProvider;
  private final Provider<GetReport> getReportProvider;
  private final Provider<GetUser> getUserProvider;
  private final Provider<SendReport> sendReportProvider;
  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  /**
   * The asserts run only when assertions are enabled; with them off, a null module or provider is
   * stored and fails later, when get() dereferences it.
   */
  public ReportPresenterModule_ReportPresenterFactory(ReportPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheReport> cacheReportProvider,
      Provider<GetReport> getReportProvider,
      Provider<GetUser> getUserProvider,
      Provider<SendReport> sendReportProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider) {
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert cacheReportProvider != null;
    this.cacheReportProvider = cacheReportProvider;
    assert getReportProvider != null;
    this.getReportProvider = getReportProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert sendReportProvider != null;
    this.sendReportProvider = sendReportProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  @Override
  public ReportPresenter<FragmentView> get() {  
    // Java evaluates arguments left to right, so the providers are asked in this order: handler,
    // cache, get, user, send, network. An exception from one provider means the later ones are not
    // asked.
    return Preconditions.checkNotNull(
        module.reportPresenter(useCaseHandlerProvider.get(), cacheReportProvider.get(), getReportProvider.get(), getUserProvider.get(), sendReportProvider.get(), isNetworkAvailableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportPresenter<FragmentView>> create(ReportPresenterModule module, Provider<UseCaseHandler> useCaseHandlerProvider, Provider<CacheReport> cacheReportProvider, Provider<GetReport> getReportProvider, Provider<GetUser> getUserProvider, Provider<SendReport> sendReportProvider, Provider<IsNetworkAvailable> isNetworkAvailableProvider) {  
    return new ReportPresenterModule_ReportPresenterFactory(module, useCaseHandlerProvider, cacheReportProvider, getReportProvider, getUserProvider, sendReportProvider, isNetworkAvailableProvider);
  }
}
