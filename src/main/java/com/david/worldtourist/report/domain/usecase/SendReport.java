/*
 * Use case that sends a finished report, passing its callback down so the data source reports
 * success or the failure message directly.
 */
package com.david.worldtourist.report.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;

import javax.inject.Inject;

public class SendReport extends UseCase<SendReport.RequestValues, SendReport.ResponseValues> {

    private final ReportRepository repository;

    @Inject
    public SendReport(ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.sendReport(requestValues, getUseCaseCallback());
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

    /**
     * Carries no data; success alone means the POST completed.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
