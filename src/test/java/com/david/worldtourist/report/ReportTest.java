package com.david.worldtourist.report;

import android.app.Application;
import android.os.Looper;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.data.remote.ReportDataSourceImp;
import com.david.worldtourist.report.data.repository.ReportRepositoryImp;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.model.ReportFilter;
import com.david.worldtourist.report.domain.usecase.GetReport;
import com.david.worldtourist.report.domain.usecase.SendReport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportTest {

    private final UseCaseHandler handler = new UseCaseHandler(new UseCaseSchedulerImp());
    private final ReportRepository repository =
            new ReportRepositoryImp(new ReportDataSourceImp(new NetworkClient()));
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(NetworkClient.API_HOST_PROPERTY);
    }

    @Test
    public void cachedReportIsSentAndKeptByTheServer() throws Exception {
        Message message = new Message();
        message.setId("m1");
        message.setText("Buy cheap watches");
        run(new CacheReport(repository), new CacheReport.RequestValues(new Report(message)));
        Report report = run(new GetReport(repository), null).ok.get(0).getReport();
        assertSame(message, report.getMessage());
        report.setProblem(ReportFilter.SPAM);
        report.setUser("u2", "Bea");
        assertEquals(1, run(new SendReport(repository), new SendReport.RequestValues(report))
                .ok.size());

        JSONArray kept = new JSONArray(new NetworkClient().get(
                "https://worldtourist-report.appspot.com/report"));
        assertEquals(1, kept.length());
        JSONObject sent = kept.getJSONObject(0);
        assertEquals("SPAM", sent.getString("problem"));
        assertEquals("Bea", sent.getString("userName"));
        assertEquals("Buy cheap watches", sent.getJSONObject("message").getString("text"));
    }

    @Test
    public void reportWithoutProblemOrServiceFails() throws Exception {
        Report report = new Report(new Message());
        assertEquals(1, run(new SendReport(repository), new SendReport.RequestValues(report))
                .errors.size());
        report.setProblem(ReportFilter.HATE);
        server.stop();
        server = null;
        assertEquals(1, run(new SendReport(repository), new SendReport.RequestValues(report))
                .errors.size());
    }

    private <Q extends UseCase.RequestValues, R extends UseCase.ResponseValues> Answers<R> run(
            UseCase<Q, R> useCase, Q values) throws InterruptedException {
        Answers<R> answers = new Answers<>();
        handler.execute(useCase, values, answers);
        for (int i = 0; i < 300 && answers.ok.size() + answers.errors.size() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answers;
    }

    /** Records a use case's answers. */
    static final class Answers<R> implements UseCase.Callback<R> {
        final List<R> ok = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        public void onSuccess(R response) {
            ok.add(response);
        }

        public void onError(String error) {
            errors.add(error);
        }
    }
}
