/*
 * Presenter for the report screen. onStart loads the cached report, and the problem and extra-text
 * setters edit that same object. sendReport checks the problem, then the network, then sends,
 * driving the view's loading state and closing it on success. Each of these is a no-op while no
 * report has been loaded.
 */
package com.david.worldtourist.report.presentation.presenter;

import com.david.worldtourist.R;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.message.presentation.presenter.ReviewsPresenter;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.model.ReportFilter;
import com.david.worldtourist.report.domain.usecase.GetReport;
import com.david.worldtourist.report.domain.usecase.SendReport;
import com.david.worldtourist.report.presentation.boundary.ReportPresenter;

/**
 * Sends the cached report once its problem is chosen, then closes the screen.
 */
public class ReportPresenterImp extends ReviewsPresenter<FragmentView>
        implements ReportPresenter<FragmentView> {

    private final GetReport getReport;
    private final SendReport sendReport;
    private final IsNetworkAvailable isNetworkAvailable;

    /**
     * The Report shared with the repository's cache; null until GetReport succeeds, and left null
     * when nothing was cached.
     */
    private Report report;

    public ReportPresenterImp(UseCaseHandler useCaseHandler,
                              GetReport getReport,
                              SendReport sendReport,
                              IsNetworkAvailable isNetworkAvailable) {
        super(useCaseHandler);
        this.getReport = getReport;
        this.sendReport = sendReport;
        this.isNetworkAvailable = isNetworkAvailable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start; a missing cache only shows a toast and leaves report null.
        execute(getReport, null, response -> report = response.getReport(),
                error -> toast(R.string.report_none));
    }

    @Override
    public void setReportedProblem(ReportFilter problem) {
        if (report != null) {
            report.setProblem(problem);
        }
    }

    @Override
    public void setExtraInformation(String description) {
        if (report != null) {
            report.setExtraInformation(description);
        }
    }

    @Override
    public void sendReport() {
        if (report == null) {
            return;
        }
        // NONE means no problem was picked, so nothing is sent and the user is asked to choose
        // one.
        if (report.getProblem() == ReportFilter.NONE) {
            toast(R.string.report_no_problem);
            return;
        }
        // The network is checked first: only when it is available is the loading state shown and
        // the report posted; otherwise the view asks for the network to be turned on.
        execute(isNetworkAvailable, null, available -> {
            view.showLoadingBar();
            execute(sendReport, new SendReport.RequestValues(report), response -> {
                toast(R.string.report_sent);
                view.closeView();
            }, error -> {
                view.hideLoadingBar();
                toast(R.string.report_not_sent);
            });
        }, error -> view.showDialogMessage(FragmentView.NETWORK_ACTIVATION));
    }
}
