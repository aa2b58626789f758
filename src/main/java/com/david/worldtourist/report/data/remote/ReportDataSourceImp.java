package com.david.worldtourist.report.data.remote;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.usecase.SendReport;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Posts reports as JSON to the app's report service.
 */
public class ReportDataSourceImp implements ReportDataSource {

    static final String REPORT_URL = "https://worldtourist-report.appspot.com/report";

    private final NetworkClient networkClient;

    public ReportDataSourceImp(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public void sendReport(SendReport.RequestValues requestValues,
                           UseCase.Callback<SendReport.ResponseValues> callback) {
        Report report = requestValues.getReport();
        try {
            networkClient.post(REPORT_URL, toJson(report).toString());
            callback.onSuccess(new SendReport.ResponseValues(report));
        } catch (IOException | JSONException e) {
            callback.onError("Report not sent: " + e.getMessage());
        }
    }

    private static JSONObject toJson(Report report) throws JSONException {
        Message message = report.getMessage();
        JSONObject reported = new JSONObject()
                .put("id", message.getId())
                .put("itemId", message.getItemId())
                .put("author", message.getAuthor())
                .put("authorId", message.getAuthorId())
                .put("text", message.getText())
                .put("rating", (double) message.getRating())
                .put("time", message.getTime());
        return new JSONObject()
                .put("message", reported)
                .put("problem", report.getProblem().name())
                .put("extraInformation", report.getExtraInformation())
                .put("userId", report.getUserId())
                .put("userName", report.getUserName());
    }
}
