package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.List;

/**
 * A selectable region: app id(s), the facility name shown to the user and its country code.
 * The outer instance only carries list_ids and is passed between activities as an extra.
 */
public class AppIdsModel implements Serializable {

    private static final String UNITED_STATES_CODE = "US";

    private String appId;
    private String locationName;
    private String COUNTRY;
    private List<AppIdsModel> list_ids;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public List<AppIdsModel> getList_ids() {
        return list_ids;
    }

    public void setList_ids(List<AppIdsModel> list_ids) {
        this.list_ids = list_ids;
    }

    public boolean isUnitedStatesLocation() {
        return COUNTRY != null && UNITED_STATES_CODE.equalsIgnoreCase(COUNTRY.trim());
    }
}
