/*
 * Repository for reports: cacheReport and fetchReport hand a report between screens through one
 * static field, and sendReport passes straight to the data source with the caller's callback.
 */
package com.david.worldtourist.report.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.usecase.SendReport;

/**
 * Keeps the report being written for every instance and sends reports.
 */
public class ReportRepositoryImp implements ReportRepository {

    /**
     * Static because ReportRepositoryModule builds a new repository on each injection, so
     * CacheReport and GetReport may hold different instances; volatile makes a write on one thread
     * visible to reads on another. It stays null until cacheReport runs.
     */
    private static volatile Report cachedReport;

    private final ReportDataSource dataSource;

    public ReportRepositoryImp(ReportDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void cacheReport(CacheReport.RequestValues requestValues) {
        // Replaces any earlier report; the object itself is kept, so later edits to it are seen
        // through fetchReport.
        cachedReport = requestValues.getReport();
    }

    @Override
    public Report fetchReport() {
        return cachedReport;
    }

    @Override
    public void sendReport(SendReport.RequestValues requestValues,
                           UseCase.Callback<SendReport.ResponseValues> callback) {
        dataSource.sendReport(requestValues, callback);
    }
}
