/*
 * Carries the values for updating a device's push notification settings. The ids, device type and
 * opt-out are kept as strings, and only the auto-notification flag is a boolean; setters store
 * whatever they are given.
 */
package com.zalbemex.burn.models;

public class PushNotificationUpdateModel extends Model {
    /**
     * In PushNotificationAllowModel the ids are int and opt-out is boolean, but here they are
     * text, so any conversion between the two shapes happens outside this class. Each field starts
     * null.
     */
    private String profile_mobile_device_id, mobile_device_type, mobile_device_id, optout;
    private String profile_id;
    private boolean RECEIVEAUTONOTIFICATIONS;

    public String getProfile_mobile_device_id() {
        return profile_mobile_device_id;
    }

    public void setProfile_mobile_device_id(String profile_mobile_device_id) {
        this.profile_mobile_device_id = profile_mobile_device_id;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public String getMobile_device_id() {
        return mobile_device_id;
    }

    public void setMobile_device_id(String mobile_device_id) {
        this.mobile_device_id = mobile_device_id;
    }

    public String getMobile_device_type() {
        return mobile_device_type;
    }

    public void setMobile_device_type(String mobile_device_type) {
        this.mobile_device_type = mobile_device_type;
    }

    public String getOptout() {
        return optout;
    }

    public void setOptout(String optout) {
        this.optout = optout;
    }

    public boolean isRECEIVEAUTONOTIFICATIONS() {
        return RECEIVEAUTONOTIFICATIONS;
    }

    public void setRECEIVEAUTONOTIFICATIONS(boolean value) {
        this.RECEIVEAUTONOTIFICATIONS = value;
    }
}
