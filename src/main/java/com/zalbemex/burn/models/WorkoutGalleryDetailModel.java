/*
 * Describes one workout photo: its URL plus the appointment id and appointment-image id it belongs
 * to, as a Model subtype so a Parser<Model> can return it.
 */
package com.zalbemex.burn.models;

public class WorkoutGalleryDetailModel extends Model {

    private String URL;

    private int APPOINTMENTID;

    private int APPOINTMENTIMAGEID;


    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }


    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public int getAPPOINTMENTIMAGEID() {
        return APPOINTMENTIMAGEID;
    }

    public void setAPPOINTMENTIMAGEID(int APPOINTMENTIMAGEID) {
        this.APPOINTMENTIMAGEID = APPOINTMENTIMAGEID;
    }
}
