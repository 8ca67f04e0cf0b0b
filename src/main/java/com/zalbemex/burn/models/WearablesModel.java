package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A paired heart-rate device (table wearablesDetails): its advertised name and address.
 */
public class WearablesModel implements Serializable {
    private String mName;
    private String mAddress;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }
}
