package com.zalbemex.burn.models;

/**
 * The guest passes the member has sent this month (SENT), as the server counts them.
 */
public class GuestPassModel extends Model {

    private int SENT;

    public int getSENT() {
        return SENT;
    }

    public void setSENT(int SENT) {
        this.SENT = SENT;
    }
}
