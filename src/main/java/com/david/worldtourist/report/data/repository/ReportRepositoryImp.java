package com.david.worldtourist.report.data.repository;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.usecase.SendReport;

/**
 * Keeps the report being written and sends reports through the data source. The cached report
 * is shared by every instance: the item detail screen caches it and the report screen, built by
 * another component, reads it.
 */
public class ReportRepositoryImp implements ReportRepository {

    private static volatile Report cachedReport;

    private final ReportDataSource dataSource;

    public ReportRepositoryImp(ReportDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void cacheReport(@NonNull CacheReport.RequestValues requestValues) {
        cachedReport = requestValues.getReport();
    }

    @Override
    public Report fetchReport() {
        return cachedReport;
    }

    @Override
    public void sendReport(@NonNull SendReport.RequestValues requestValues,
                           @NonNull UseCase.Callback<SendReport.ResponseValues> callback) {
        dataSource.sendReport(requestValues, callback);
    }
}
