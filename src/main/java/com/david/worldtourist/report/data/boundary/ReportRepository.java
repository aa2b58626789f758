/*
 * Report operations for the domain layer: cacheReport takes a CacheReport request, fetchReport
 * returns a Report directly with no key, and sendReport answers through a callback.
 */
package com.david.worldtourist.report.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.report.domain.usecase.SendReport;

public interface ReportRepository {

    void cacheReport(@NonNull CacheReport.RequestValues requestValues);

    Report fetchReport();

    void sendReport(@NonNull SendReport.RequestValues requestValues,
                    @NonNull UseCase.Callback<SendReport.ResponseValues> callback);
}
