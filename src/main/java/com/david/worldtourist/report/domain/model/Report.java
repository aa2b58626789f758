package com.david.worldtourist.report.domain.model;

import com.david.worldtourist.message.domain.model.Message;

/**
 * A report of a review: the problem found, extra words about it and the user who reports it.
 */
public class Report {

    private final Message message;
    private ReportFilter problem = ReportFilter.NONE;
    private String extraInformation = "";
    private String userId;
    private String userName;

    /**
     * @param message - the reported review.
     */
    public Report(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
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

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * @param userId   - the id of the user who reports, null for a user not signed in.
     * @param userName - the name of that user.
     */
    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
