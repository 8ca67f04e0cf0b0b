/*
 * Stores four int workout counts, split into INSIDE and OUTSIDE for a week and for a month, each
 * with a getter that returns the field and a setter that overwrites it.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class RecentWorkoutCountModel extends Model implements Serializable {
    /**
     * Each count is independent and defaults to 0, so any total is summed by the caller; for
     * example, INSIDEWEEK 3 plus OUTSIDEWEEK 2 gives 5.
     */
    private int INSIDEWEEK;
    private int OUTSIDEWEEK;

    private int INSIDEMONTH;
    private int OUTSIDEMONTH;

    public int getINSIDEWEEK() {
        return INSIDEWEEK;
    }

    public void setINSIDEWEEK(int INSIDEWEEK) {
        this.INSIDEWEEK = INSIDEWEEK;
    }

    public int getOUTSIDEWEEK() {
        return OUTSIDEWEEK;
    }

    public void setOUTSIDEWEEK(int OUTSIDEWEEK) {
        this.OUTSIDEWEEK = OUTSIDEWEEK;
    }

    public int getINSIDEMONTH() {
        return INSIDEMONTH;
    }

    public void setINSIDEMONTH(int INSIDEMONTH) {
        this.INSIDEMONTH = INSIDEMONTH;
    }

    public int getOUTSIDEMONTH() {
        return OUTSIDEMONTH;
    }

    public void setOUTSIDEMONTH(int OUTSIDEMONTH) {
        this.OUTSIDEMONTH = OUTSIDEMONTH;
    }
}
