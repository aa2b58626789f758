/*
 * Sends a report as one JSON POST through NetworkClient and reports the outcome through the use
 * case callback. The reported message's id, item, author and text are nested under "message", next
 * to the chosen problem, the extra text and the reporting user's id and name.
 */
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

public class ReportDataSourceImp implements ReportDataSource {

    private final NetworkClient networkClient;

    public ReportDataSourceImp(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public void sendReport(SendReport.RequestValues requestValues,
                           UseCase.Callback<SendReport.ResponseValues> callback) {
        Report report = requestValues.getReport();
        Message message = report.getMessage();
        try {
            JSONObject reported = new JSONObject()
                    .put("id", message.getId())
                    .put("itemId", message.getItemId())
                    .put("authorId", message.getAuthorId())
                    .put("text", message.getText());
            // The callback fires only after post returns without throwing; the problem is sent by
            // its enum name, and a null extraInformation makes org.json's put remove that key, so
            // the field is absent from the body.
            networkClient.post("https://worldtourist-report.appspot.com/report", new JSONObject()
                    .put("message", reported)
                    .put("problem", report.getProblem().name())
                    .put("extraInformation", report.getExtraInformation())
                    .put("userId", report.getUser().getId())
                    .put("userName", report.getUser().getName())
                    .toString());
            callback.onSuccess(new SendReport.ResponseValues());
        } catch (IOException | JSONException e) {
            // Network and JSON failures both end in onError with the exception message, and
            // onSuccess is then never called.
            callback.onError(e.getMessage());
        }
    }
}
