package com.zalbemex.burn.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "facility" object of a region list entry, parsed with Gson in GUIDLocationParser.
 */
public class FacilityModel implements Serializable {

    @SerializedName("FACILITYNAME")
    private String facilityName;

    @SerializedName("COUNTRY")
    private String country;

    public String getFacilityName() {
        return facilityName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
