package com.david.worldtourist.report.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.model.ReportFilter;

import javax.inject.Inject;

/**
 * Sends a report. Answers with the report sent; an error when it names no review or no problem,
 * or when the service does not take it.
 */
public class SendReport extends UseCase<SendReport.RequestValues, SendReport.ResponseValues> {

    private final ReportRepository repository;

    @Inject
    public SendReport(ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        Report report = requestValues.getReport();
        if (report.getMessage() == null) {
            getUseCaseCallback().onError("The report names no review");
        } else if (report.getProblem() == null || report.getProblem() == ReportFilter.NONE) {
            getUseCaseCallback().onError("The report names no problem");
        } else {
            repository.sendReport(requestValues, getUseCaseCallback());
        }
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
