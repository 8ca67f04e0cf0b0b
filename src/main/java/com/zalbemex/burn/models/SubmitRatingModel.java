/*
 * Carries the six String values of a rating submission: feedback id, rating, comment, type,
 * profile id and recipient id. The accessors do no parsing or checks.
 */
package com.zalbemex.burn.models;

public class SubmitRatingModel extends Model {

    private String FEEDBACKID;
    /**
     * RATING is a String rather than a number, so any text is accepted as it is, and a value such
     * as "4" must be parsed by whoever needs to do arithmetic on it.
     */
    private String RATING;
    private String COMMENT;
    private String TYPE;
    private String PROFILEID;
    private String RECIPIENTID;

    public String getFEEDBACKID() {
        return FEEDBACKID;
    }

    public void setFEEDBACKID(String FEEDBACKID) {
        this.FEEDBACKID = FEEDBACKID;
    }

    public String getRATING() {
        return RATING;
    }

    public void setRATING(String RATING) {
        this.RATING = RATING;
    }

    public String getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(String PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public String getRECIPIENTID() {
        return RECIPIENTID;
    }

    public void setRECIPIENTID(String RECIPIENTID) {
        this.RECIPIENTID = RECIPIENTID;
    }
}
