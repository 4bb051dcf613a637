/*
 * Holds a set of per-user counts as plain strings with one getter and one setter each; nothing
 * here parses or checks the values, so callers must convert them to numbers and handle null for
 * any field never set.
 */
package com.elvivan.joytalk.data;

public class UserNumberData {
    /**
     * Counts are kept as text rather than numbers, so an unset field stays null instead of
     * defaulting to zero.
     */
    private String attentionTotal;
    private String fansTotal;
    private String newsTotal;
    private String todayVisitNum;

    private String applyToMe;

    public String getAttentionTotal() {
        return attentionTotal;
    }

    public void setAttentionTotal(String attentionTotal) {
        this.attentionTotal = attentionTotal;
    }

    public String getFansTotal() {
        return fansTotal;
    }

    public void setFansTotal(String fansTotal) {
        this.fansTotal = fansTotal;
    }

    public String getNewsTotal() {
        return newsTotal;
    }

    public void setNewsTotal(String newsTotal) {
        this.newsTotal = newsTotal;
    }

    public String getTodayVisitNum() {
        return todayVisitNum;
    }

    public void setTodayVisitNum(String todayVisitNum) {
        this.todayVisitNum = todayVisitNum;
    }

    public String getApplyToMe() {
        return applyToMe;
    }

    public void setApplyToMe(String applyToMe) {
        this.applyToMe = applyToMe;
    }

    public String getMyApplications() {
        return myApplications;
    }

    public void setMyApplications(String myApplications) {
        this.myApplications = myApplications;
    }

    /**
     * Declared after its accessors; the getter and setter above work on it the same as on the
     * other fields.
     */
    private String myApplications;
}
