/*
 * Holds four String identifiers of a referral: facility referral id, facility id, facility
 * location id and referral type. Each accessor passes its value through unchanged, including null.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class ReferredbyModel implements Serializable {

    private String facilityreferralid;
    private String facilityid;

    public String getFacilityreferralid() {
        return facilityreferralid;
    }

    public void setFacilityreferralid(String facilityreferralid) {
        this.facilityreferralid = facilityreferralid;
    }

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getFacilitylocationid() {
        return facilitylocationid;
    }

    public void setFacilitylocationid(String facilitylocationid) {
        this.facilitylocationid = facilitylocationid;
    }

    public String getReferraltype() {
        return referraltype;
    }

    public void setReferraltype(String referraltype) {
        this.referraltype = referraltype;
    }

    /**
     * These two fields are declared after the accessors that use them. Java resolves fields at
     * class scope, so their placement does not change behaviour.
     */
    private String facilitylocationid;
    private String referraltype;
}
