/*
 * Dagger bindings for the report data layer: a ReportDataSourceImp over the graph's NetworkClient,
 * wrapped by a ReportRepositoryImp. Neither provider is scoped, so every injection gets new
 * objects, which is why the cached report lives in a static field.
 */
package com.david.worldtourist.report.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.data.remote.ReportDataSourceImp;
import com.david.worldtourist.report.data.repository.ReportRepositoryImp;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportRepositoryModule {

    @Provides
    public ReportDataSource reportDataSource(NetworkClient networkClient) {
        return new ReportDataSourceImp(networkClient);
    }

    @Provides
    public ReportRepository reportRepository(ReportDataSource reportDataSource) {
        return new ReportRepositoryImp(reportDataSource);
    }
}
