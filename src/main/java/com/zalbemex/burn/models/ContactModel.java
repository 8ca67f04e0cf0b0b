package com.zalbemex.burn.models;

/**
 * A phone contact of the device offered for a referral or a guest pass.
 * remove: a pass or referral already went to this number; mContacts_Flow: picked on screen.
 */
public class ContactModel {

    private String displayName;
    private String phoneNumber;
    private boolean remove;
    private boolean mContacts_Flow;

    public ContactModel(String displayName, String phoneNumber) {
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean ismContacts_Flow() {
        return mContacts_Flow;
    }

    public void setmContacts_Flow(boolean mContacts_Flow) {
        this.mContacts_Flow = mContacts_Flow;
    }
}
