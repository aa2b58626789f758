/*
 * Use case that returns the report held by the repository, taking no input.
 */
package com.david.worldtourist.report.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;

import javax.inject.Inject;

public class GetReport extends UseCase<UseCase.RequestValues, GetReport.ResponseValues> {

    private final ReportRepository repository;

    @Inject
    public GetReport(ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        Report report = repository.fetchReport();
        // When nothing has been cached the callback gets an error instead of a null report.
        if (report == null) {
            getUseCaseCallback().onError("No report cached");
        } else {
            // The cached object itself is returned, not a copy, so changes the presenter makes to
            // it stay in the cache.
            getUseCaseCallback().onSuccess(new ResponseValues(report));
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Report report;

        public ResponseValues(Report report) {
            this.report = report;
        }

        public Report getReport() {
            return report;
        }
    }
}
