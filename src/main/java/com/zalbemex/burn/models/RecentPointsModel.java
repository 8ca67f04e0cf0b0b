/*
 * Carries three int point totals, for week, month and lifetime, through plain getters and setters
 * with no checks. Unset totals read as 0, and nothing enforces week ≤ month ≤ lifetime.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class RecentPointsModel extends Model implements Serializable {
    private int WEEKPOINTS;

    private int MONTHPOINTS;
    private int LIFETIMEPOINTS;

    public int getWEEKPOINTS() {
        return WEEKPOINTS;
    }

    public void setWEEKPOINTS(int WEEKPOINTS) {
        this.WEEKPOINTS = WEEKPOINTS;
    }

    public int getMONTHPOINTS() {
        return MONTHPOINTS;
    }

    public void setMONTHPOINTS(int MONTHPOINTS) {
        this.MONTHPOINTS = MONTHPOINTS;
    }

    public int getLIFETIMEPOINTS() {
        return LIFETIMEPOINTS;
    }

    public void setLIFETIMEPOINTS(int LIFETIMEPOINTS) {
        this.LIFETIMEPOINTS = LIFETIMEPOINTS;
    }
}
