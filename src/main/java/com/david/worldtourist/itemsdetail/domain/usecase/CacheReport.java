/*
 * Use case that hands a report to the ReportRepository cache and then reports success at once; the
 * UseCase base class supplies the callback it reports to.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;

import javax.inject.Inject;

public class CacheReport extends UseCase<CacheReport.RequestValues, UseCase.ResponseValues> {

    private final ReportRepository repository;

    @Inject
    public CacheReport(ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The whole RequestValues, not just the Report inside it, goes to the repository.
        repository.cacheReport(requestValues);
        // Success carries no response value and is sent right after cacheReport returns; if
        // cacheReport throws, this line is never reached.
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Report report;

        public RequestValues(Report report) {
            this.report = report;
        }

        public Report getReport() {
            return report;
        }
    }
}
