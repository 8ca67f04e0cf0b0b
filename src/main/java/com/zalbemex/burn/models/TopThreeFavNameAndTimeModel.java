/*
 * Holds one entry of the favorite class name-and-time list; FavoritesParser sets all three strings
 * from the matching keys, each empty when its key is absent.
 */
package com.zalbemex.burn.models;

public class TopThreeFavNameAndTimeModel {


    private String FAVCLASSTIME;

    /**
     * This is the one field TopThreeFavTimeModel lacks; the other two match it.
     */
    private String FAVCLASSNAME;

    private String CLASSESTAKEN;

    public String getFAVCLASSTIME() {
        return FAVCLASSTIME;
    }

    public void setFAVCLASSTIME(String FAVCLASSTIME) {
        this.FAVCLASSTIME = FAVCLASSTIME;
    }

    public String getFAVCLASSNAME() {
        return FAVCLASSNAME;
    }

    public void setFAVCLASSNAME(String FAVCLASSNAME) {
        this.FAVCLASSNAME = FAVCLASSNAME;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
