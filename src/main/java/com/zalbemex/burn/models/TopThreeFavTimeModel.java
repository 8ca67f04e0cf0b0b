/*
 * Holds one entry of the favorite class-time list, filled by FavoritesParser from FAVCLASSTIME and
 * CLASSESTAKEN with optString, so absent keys yield empty strings.
 */
package com.zalbemex.burn.models;

public class TopThreeFavTimeModel {

    private String FAVCLASSTIME;

    private String CLASSESTAKEN;

    public String getFAVCLASSTIME() {
        return FAVCLASSTIME;
    }

    public void setFAVCLASSTIME(String FAVCLASSTIME) {
        this.FAVCLASSTIME = FAVCLASSTIME;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
