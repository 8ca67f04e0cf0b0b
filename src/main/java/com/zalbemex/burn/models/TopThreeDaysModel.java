/*
 * Holds one entry of the favorite-days list that FavoritesParser fills with optString, so a
 * missing FAVDAYOFWEEK or CLASSESTAKEN key becomes an empty string, never null.
 */
package com.zalbemex.burn.models;

public class TopThreeDaysModel {

    private String FAVDAYOFWEEK;

    private String CLASSESTAKEN;

    public String getFAVDAYOFWEEK() {
        return FAVDAYOFWEEK;
    }

    public void setFAVDAYOFWEEK(String FAVDAYOFWEEK) {
        this.FAVDAYOFWEEK = FAVDAYOFWEEK;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
