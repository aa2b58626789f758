package com.david.worldtourist.report.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.report.domain.model.ReportFilter;

/**
 * The view type T must be a BaseView, and the presenter also carries the CachedPresenter contract.
 */
public interface ReportPresenter<T extends BaseView> extends CachedPresenter<T> {

    /**
     * Called when the user changes the reported problem.
     */
    void setReportedProblem(ReportFilter problem);

    /**
     * Called when the user changes the extra information of the report.
     */
    void setExtraInformation(String description);

    /**
     * Called when the user press the send button.
     */
    void sendReport();
}
