/*
 * Sends the report carried in the SendReport request values and delivers the outcome through the
 * use-case callback.
 */
package com.david.worldtourist.report.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.report.domain.usecase.SendReport;

public interface ReportDataSource {

    void sendReport(SendReport.RequestValues requestValues, UseCase.Callback<SendReport.ResponseValues> callback);
}
