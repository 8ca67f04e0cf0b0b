/*
 * Mutable holder of a list of further GUIDLocationModel instances plus one configuration model and
 * one facility model, each behind a getter and setter. The self-typed list allows nesting to any
 * depth, and every field starts null until set.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

public class GUIDLocationModel extends Model {
    /**
     * Stored by reference; setList_guids does not copy the list.
     */
    private ArrayList<GUIDLocationModel> list_guids;
    private GuIdConfigurationsModel mGuIdConfigurationsModel;
    private FacilityModel mFacilityModel;

    public GuIdConfigurationsModel getmGuIdConfigurationsModel() {
        return mGuIdConfigurationsModel;
    }

    public void setmGuIdConfigurationsModel(GuIdConfigurationsModel mGuIdConfigurationsModel) {
        this.mGuIdConfigurationsModel = mGuIdConfigurationsModel;
    }

    public ArrayList<GUIDLocationModel> getList_guids() {
        return list_guids;
    }

    public void setList_guids(ArrayList<GUIDLocationModel> list_guids) {
        this.list_guids = list_guids;
    }

    public FacilityModel getmFacilityModel() {
        return mFacilityModel;
    }

    public void setmFacilityModel(FacilityModel mFacilityModel) {
        this.mFacilityModel = mFacilityModel;
    }

}
