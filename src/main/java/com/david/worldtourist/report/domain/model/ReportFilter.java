/*
 * Problem categories that the report presenter's setReportedProblem accepts.
 */
package com.david.worldtourist.report.domain.model;

public enum ReportFilter {
    NONE,
    SPAM,
    VIOLENCE,
    HATE,
    WRONG_INFO,
    SOMETHING_ELSE
}
