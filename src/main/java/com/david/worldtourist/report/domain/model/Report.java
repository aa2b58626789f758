/*
 * Mutable report a user files against one message: the message and the reporter are fixed at
 * creation, while the problem and the extra text are filled in as the user edits.
 */
package com.david.worldtourist.report.domain.model;

import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.message.domain.model.Message;

public class Report {

    private final Message message;
    private final User user;
    /**
     * NONE until a problem is picked; ReportPresenterImp refuses to send while it stays NONE.
     */
    private ReportFilter problem = ReportFilter.NONE;
    /**
     * Null until set; a null value is left out of the JSON that is sent.
     */
    private String extraInformation;

    public Report(Message message, User user) {
        this.message = message;
        this.user = user;
    }

    public Message getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public ReportFilter getProblem() {
        return problem;
    }

    public void setProblem(ReportFilter problem) {
        this.problem = problem;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }
}
